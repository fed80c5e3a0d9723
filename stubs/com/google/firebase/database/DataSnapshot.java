// Stand-in for com.google.firebase.database.DataSnapshot of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's
// code: an immutable copy of one node of FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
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

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String segment : FirebaseDatabase.split(path)) {
            node = childValue(node, segment);
            last = segment;
        }
        return new DataSnapshot(last, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    private static Object childValue(Object node, String segment) {
        if (node instanceof Map) return ((Map<?, ?>) node).get(segment);
        Integer i = FirebaseDatabase.asInt(segment);
        if (node instanceof List && i != null && i >= 0 && i < ((List<?>) node).size()) {
            return ((List<?>) node).get(i);
        }
        return null;
    }
}
