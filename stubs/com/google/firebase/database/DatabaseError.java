// Stand-in for com.google.firebase.database.DatabaseError of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's code.
// The in-memory tree never fails, so the stand-in itself never creates one.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
