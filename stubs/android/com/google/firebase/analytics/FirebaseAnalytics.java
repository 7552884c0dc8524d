// Stand-in for Firebase Analytics (com.google.firebase.analytics), an analytics service no machine
// here has: it keeps the collection flag and the logged events in memory instead of sending them.
// Only the members fabric/ calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) events.add(new Pair<>(name, params));
    }
}
