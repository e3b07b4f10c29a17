// Stand-in for Firebase Analytics: keeps the events, user properties and user id it is given
// (public fields, for reading back).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    public volatile String userId;

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseApp.getInstance().component("analytics", FirebaseAnalytics::new);
    }

    /**
     * Keeps every event, while Firebase Analytics drops events with invalid names, such as ones
     * over 40 characters.
     */
    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }

    public void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
