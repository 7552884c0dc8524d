// Stand-in for Firebase Analytics (com.google.firebase.analytics), an analytics service no machine
// here has: it sends nothing. Only the members fabric/ calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    /**
     * Drops the event; the real client queues it for upload.
     */
    public synchronized void logEvent(String name, Bundle params) {
    }
}
