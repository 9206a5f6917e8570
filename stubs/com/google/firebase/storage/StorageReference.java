// Stand-in for Firebase Cloud Storage: an object name; its bytes live in
// <app files folder>/storage/<name>, and its download URL is the file:// Uri of that copy.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final String chemin;

    StorageReference(String chemin) {
        this.chemin = chemin;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(chemin.isEmpty() ? pathString : chemin + "/" + pathString);
    }

    /** Copies the bytes behind the Uri (file:// or content://) into the stored file. */
    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        Application application = ActivityThread.currentApplication();
        File cible = fichier(application);
        try (InputStream entree = application.getContentResolver().openInputStream(uri)) {
            if (entree == null) throw new FileNotFoundException("Lecture impossible de " + uri);
            cible.getParentFile().mkdirs();
            try (OutputStream sortie = new FileOutputStream(cible)) {
                byte[] tampon = new byte[8192];
                int n;
                while ((n = entree.read(tampon)) != -1) sortie.write(tampon, 0, n);
            }
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    /** Fails when nothing was ever uploaded under this name. */
    public Task<Uri> getDownloadUrl() {
        File stocke = fichier(ActivityThread.currentApplication());
        if (!stocke.isFile()) {
            return Tasks.forException(new FileNotFoundException("Aucun fichier sous " + chemin));
        }
        return Tasks.forResult(Uri.fromFile(stocke));
    }

    private File fichier(Application application) {
        return new File(new File(application.getFilesDir(), "storage"), chemin);
    }
}
