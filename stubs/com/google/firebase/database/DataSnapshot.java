// Stand-in for com.google.firebase.database.DataSnapshot of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's
// code: an immutable copy of one node of FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The raw value: Map, List, String, Long, Double or Boolean; null when the node is absent. */
    public Object getValue() {
        return Values.toRaw(Values.normalize(value));
    }

    /** The value as a String, boxed number or Boolean, or a POJO (no-arg constructor) from a Map. */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(getValue(), valueType);
    }
}
