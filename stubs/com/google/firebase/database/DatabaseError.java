/*
 * Stand-in for Firebase Realtime Database (not the real library): reads the database from the JSON
 * file named by the system property firebase.database.file (default stubs/firebase-database.json).
 */
package com.google.firebase.database;

/** Why a read failed (here: the document file could not be read or parsed). */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
