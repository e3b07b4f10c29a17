// Stand-in for the Firebase Realtime Database SDK's server values: TIMESTAMP is written as the
// current time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
