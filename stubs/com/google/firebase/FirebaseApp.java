// Stand-in for FirebaseApp: keeps the application context that initializeApp is given, and the
// instances of the other Firebase stand-ins, so a newly initialized app starts them afresh.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;
    private final Map<String, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        instance = new FirebaseApp(application != null ? application : context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                    + " Call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** This app's instance of a stand-in, made on first use (the stand-ins' own helper). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T component(String name, Supplier<T> create) {
        return (T) components.computeIfAbsent(name, key -> create.get());
    }
}
