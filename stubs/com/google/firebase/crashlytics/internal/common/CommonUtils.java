// Stand-in for Crashlytics' root check: rooted when an su binary or the Superuser app is found.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public class CommonUtils {
    public static boolean isRooted() {
        return new File("/system/xbin/su").exists() || new File("/system/bin/su").exists()
                || new File("/system/app/Superuser.apk").exists();
    }
}
