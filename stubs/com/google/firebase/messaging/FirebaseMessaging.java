// Stand-in for Firebase Cloud Messaging: a registration token made on first request and kept until
// deleted (no messages arrive; a test hands them to the service's onMessageReceived).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private String token;

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().component("messaging", FirebaseMessaging::new);
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = "fcm-" + UUID.randomUUID();
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
