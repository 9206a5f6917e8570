// Stand-in for Firebase Cloud Storage: the "bucket" is the folder files/storage of the app on
// this device.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
