// Stand-in for Firebase Cloud Functions: callables are answered in-process by the stand-in
// backend (com.brivivo.angkas.standin.StandInBackend), the URL's host naming a callable by URL.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.net.URL;

public class FirebaseFunctions {
    public static FirebaseFunctions getInstance(String region) {
        return FirebaseApp.getInstance().component("functions " + region, FirebaseFunctions::new);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    public HttpsCallableReference getHttpsCallableFromUrl(URL url) {
        return new HttpsCallableReference(url.getHost());
    }
}
