// Stand-in for com.google.firebase.database.DatabaseReference of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's
// code: a path into FirebaseDatabase's in-memory tree. Writes return nothing (the real client
// returns a Task that no caller here uses).
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /** Replaces this node: a Map or a POJO (its fields) becomes a subtree; null removes it. */
    public void setValue(Object value) {
        setValue(value, null, null);
    }

    /** The priority is accepted and ignored; the listener is called (error null) after the write. */
    public void setValue(Object value, Object priority, CompletionListener listener) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        database.write(writes, listener, this);
    }

    public void removeValue() {
        setValue(null);
    }

    /** Called at once with the current value, then on each change at or under this node. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    /** Called once with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    /** No callback reaches the listener after this, not even one already posted. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
