// Stand-in for the Firebase Realtime Database SDK: one in-memory tree per database URL (per
// FirebaseApp). Writes complete at once; value listeners are called on the main thread, as the SDK
// calls them, once when added and again after each write that changes what they watch, until removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {
    private static final String DEFAULT_URL = "(default)";

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    public static FirebaseDatabase getInstance() {
        return getInstance(DEFAULT_URL);
    }

    public static FirebaseDatabase getInstance(String url) {
        return FirebaseApp.getInstance().component("database " + url, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Nodes.concat(Collections.emptyList(), path));
    }

    /**
     * The flag is ignored: nothing is cached on disk. The SDK caches data on disk when it is
     * enabled, and it throws a DatabaseException if this is called after the instance has been
     * used. Here there is no such check.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
        // nothing is persisted
    }

    Task<Void> write(List<String> path, Object value) {
        Object node = Nodes.normalize(value);
        synchronized (this) {
            root = Nodes.put(root, path, 0, node);
            for (Registration registration : registrations) {
                Object now = registration.query.select(root);
                if (!Objects.equals(now, registration.last)) {
                    registration.last = now;
                    mainThread.post(() -> deliver(registration, now));
                }
            }
        }
        return Tasks.forResult(null);
    }

    void addListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (this) {
            Object now = query.select(root);
            Registration registration = new Registration(query, listener, now);
            if (!once) registrations.add(registration);
            mainThread.post(once ? () -> listener.onDataChange(query.snapshot(now)) : () -> deliver(registration, now));
        }
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(it -> it.listener == listener && it.query.path.equals(query.path));
    }

    private void deliver(Registration registration, Object node) {
        synchronized (this) {
            if (!registrations.contains(registration)) return;
        }
        registration.listener.onDataChange(registration.query.snapshot(node));
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener, Object last) {
            this.query = query;
            this.listener = listener;
            this.last = last;
        }
    }
}
