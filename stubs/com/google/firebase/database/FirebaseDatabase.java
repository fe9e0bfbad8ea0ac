/*
 * Stand-in for Firebase Realtime Database (not the real library): reads the database from the JSON
 * file named by the system property firebase.database.file (default stubs/firebase-database.json).
 */
package com.google.firebase.database;

/** Entry point; hands out references into the JSON document. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Reference to the root of the document. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Reference to a node; slashes separate keys, leading and trailing slashes are ignored. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path == null ? "" : path);
    }
}
