// Stand-in for the Firebase Realtime Database SDK's query: a location, optionally ordered by value
// and filtered by equalTo, read from the in-memory tree.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final boolean filtered;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, false, null);
    }

    private Query(FirebaseDatabase database, List<String> path, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = path;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    /**
     * Children keep key order here, unlike the SDK, which sorts a value-ordered query's children
     * by their values. Calling this after equalTo also drops that filter.
     */
    public Query orderByValue() {
        return new Query(database, path, false, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, true, Nodes.normalize(value));
    }

    public void keepSynced(boolean keepSynced) {
        // everything is in memory
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    /** The part of the tree (root) that this query gives. */
    Object select(Object root) {
        Object node = Nodes.get(root, path);
        if (!filtered) return node;
        if (!(node instanceof Map)) return null;
        TreeMap<String, Object> matches = new TreeMap<>(Nodes.KEYS);
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            if (Objects.equals(child.getValue(), equalTo)) matches.put((String) child.getKey(), child.getValue());
        }
        return matches.isEmpty() ? null : matches;
    }

    DataSnapshot snapshot(Object node) {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node);
    }
}
