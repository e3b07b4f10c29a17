// Stand-in for Firebase Storage's reference: putFile reads the file into memory at once;
// getDownloadUrl gives an https URL naming the path; getBytes reads the bytes back.
package com.google.firebase.storage;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public UploadTask putFile(Uri uri) {
        try (InputStream in = open(uri)) {
            // The whole file is read on the calling thread before the task is made, where the SDK
            // uploads in the background.
            byte[] bytes = in.readAllBytes();
            storage.objects.put(path, bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this)));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!storage.objects.containsKey(path)) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        // The SDK's download URL names the real bucket and carries an access token. Here the
        // bucket segment is the fixed word default and no token is added.
        return Tasks.forResult(new Uri.Builder().scheme("https").authority("firebasestorage.googleapis.com")
                .path("v0/b/default/o").appendPath(path).appendQueryParameter("alt", "media").build());
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = storage.objects.get(path);
        if (bytes == null || bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("No object of at most " + maxDownloadSizeBytes + " bytes at " + getPath()));
        }
        return Tasks.forResult(bytes);
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }
}
