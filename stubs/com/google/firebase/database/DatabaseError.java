// Stand-in for Firebase Realtime Database: the error type of ValueEventListener.onCancelled. The
// in-memory tree has no permissions or network, so no read is ever cancelled and none is made.
package com.google.firebase.database;

public final class DatabaseError {

    private DatabaseError() {
    }
}
