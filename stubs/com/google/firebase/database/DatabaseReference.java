// Stand-in for the Firebase Realtime Database SDK's reference: a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, Nodes.concat(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes value (null removes the node); ServerValue.TIMESTAMP becomes the current time. */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
