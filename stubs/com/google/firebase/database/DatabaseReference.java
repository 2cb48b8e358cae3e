/*
 * Keeps one static in-memory tree with no server; setValue writes and calls matching listeners at
 * once, and addValueEventListener reports the current value before returning, where the real
 * database calls back later.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the realtime database's reference to a path in the in-memory tree of maps. */
public class DatabaseReference {

    private static final Map<String, Object> tree = new HashMap<>();

    private static final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    static Object find(Object node, String path) {
        for (String key : path.split("/")) {
            node = key.isEmpty() ? node : node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = tree;
        for (int i = 1; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                node.put(keys[i], next = new HashMap<String, Object>());
            }
            node = (Map<String, Object>) next;
        }
        node.put(keys[keys.length - 1], value);
        for (Map.Entry<ValueEventListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            String at = entry.getValue() + "/";
            if (at.startsWith(path + "/") || (path + "/").startsWith(at)) {
                entry.getKey().onDataChange(new DataSnapshot(find(tree, entry.getValue())));
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.put(listener, path);
        listener.onDataChange(new DataSnapshot(find(tree, path)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
