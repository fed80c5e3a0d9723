// Stand-in for com.google.firebase.database.FirebaseDatabase of the Firebase Realtime Database
// Android client (not served by any registry). A small in-process replacement, not the vendor's
// code: one in-memory tree per process (nested maps of String -> Object) with value listeners whose
// callbacks are posted on the main looper. getReference().removeValue() clears the whole tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps one process-wide tree in memory with no server, offline cache or security rules, unlike
 * the real client, so each write is applied at once and the completion listener is posted right
 * after the local write rather than after a server commits it. getInstance also needs no
 * initialised FirebaseApp here. No path in this stub ever calls a listener's onCancelled, whereas
 * the real client calls it when the server refuses a read.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Children are ordered as Firebase orders keys: integer keys first (numerically), then text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return segments;
    }

    /** The key as an int when it is written as one ("7", not "07"), else null. */
    static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the tree ----

    /** Applies each (path, value) write, then raises the listeners whose value changed. */
    void write(Map<List<String>, Object> writes, final DatabaseReference.CompletionListener done,
               final DatabaseReference ref) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
                set(w.getKey(), Values.normalize(w.getValue()));
            }
            for (Registration r : registrations) {
                if (r.once) continue;
                Object now = read(r.path);
                if (!Objects.equals(now, r.last)) {
                    r.last = now;
                    deliver(r, now);
                }
            }
        }
        if (done != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    done.onComplete(null, ref);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value != null) {
            node.put(last, value);
            return;
        }
        node.remove(last);
        // a node left without children no longer exists
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    /** A fresh raw copy (maps, lists, leaves) of the value at path; null when absent. */
    synchronized Object read(List<String> path) {
        Object node = root.isEmpty() ? null : root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.toRaw(node);
    }

    // ---- listeners ----

    synchronized void addListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, once);
        registrations.add(r);
        r.last = read(path);
        deliver(r, r.last);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    private void deliver(final Registration r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(value);
        post(new Runnable() {
            @Override
            public void run() {
                if (!r.active) return;
                if (r.once) {
                    r.active = false;
                    synchronized (FirebaseDatabase.this) {
                        registrations.remove(r);
                    }
                }
                r.listener.onDataChange(snapshot);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    static List<String> join(List<String> base, String relative) {
        List<String> path = new ArrayList<>(base);
        path.addAll(split(relative));
        return path;
    }
}
