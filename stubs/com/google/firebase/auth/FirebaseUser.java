// Stand-in for Firebase Auth's signed-in user: uid, profile set through updateProfile, and an ID
// token "idtoken-<uid>".
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private volatile String displayName;
    private volatile Uri photoUrl;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("idtoken-" + uid));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A null name or photo leaves the old value here, whereas Firebase Auth clears it when the
        // builder was given null.
        if (request.getDisplayName() != null) displayName = request.getDisplayName();
        if (request.getPhotoUri() != null) photoUrl = request.getPhotoUri();
        return Tasks.forResult(null);
    }
}
