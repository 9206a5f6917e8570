// Stand-in for Firebase Cloud Storage: the Task of a putFile. It hands every call to the
// play-services Task of the copy, so listeners and continuations behave as on any Task.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Unlike Firebase's UploadTask, which is a StorageTask, it has no pause, resume, cancel or
 * progress listeners, and Task methods not overridden here, such as continueWith, keep Task's
 * default, which throws UnsupportedOperationException.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /** State of the finished upload. */
    public static class TaskSnapshot {
        /**
         * Carries nothing, unlike Firebase's snapshot, which gives byte counts and metadata.
         */
        TaskSnapshot() {
        }
    }

    private final Task<TaskSnapshot> tache;

    UploadTask(Task<TaskSnapshot> tache) {
        this.tache = tache;
    }

    @Override
    public boolean isComplete() {
        return tache.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return tache.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return tache.isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return tache.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return tache.getResult(type);
    }

    @Override
    public Exception getException() {
        return tache.getException();
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        tache.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        tache.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        tache.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        tache.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        tache.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        tache.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        tache.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return tache.continueWithTask(continuation);
    }
}
