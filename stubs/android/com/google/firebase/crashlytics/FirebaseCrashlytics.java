// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), a crash-reporting service no
// machine here has: it keeps the collection flag and the log lines in memory instead of sending
// them. Only the members fabric/ calls.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;
    private final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void log(String message) {
        if (collectionEnabled) logs.add(message);
    }

    /**
     * Discards the throwable; the real one records a non-fatal report.
     */
    public synchronized void recordException(Throwable throwable) {
    }
}
