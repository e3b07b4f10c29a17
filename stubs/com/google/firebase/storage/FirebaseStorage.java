// Stand-in for Firebase Storage: keeps uploaded bytes in memory by path, and gives each a URL.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static FirebaseStorage getInstance() {
        return FirebaseApp.getInstance().component("storage", FirebaseStorage::new);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
