package com.google.firebase.database;

/** Stand-in for the realtime database's error; the in-memory tree never fails. */
public class DatabaseError {}
