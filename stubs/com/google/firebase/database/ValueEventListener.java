// Stand-in for com.google.firebase.database.ValueEventListener of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's code.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
