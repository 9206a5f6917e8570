// Stand-in for Firebase Realtime Database: receives the snapshots of a location or query on the
// main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
