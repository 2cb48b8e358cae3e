package com.google.firebase.database;

/** Stand-in for the realtime database's snapshot: the value at a path. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(DatabaseReference.find(value, path));
    }

    public Object getValue() {
        return value;
    }
}
