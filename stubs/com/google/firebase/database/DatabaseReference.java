/*
 * Stand-in for Firebase Realtime Database (not the real library): reads the database from the JSON
 * file named by the system property firebase.database.file (default stubs/firebase-database.json).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A path into the document. Each listener gets exactly one delivery; the stand-in never changes. */
public class DatabaseReference {
    static final String FILE_PROPERTY = "firebase.database.file";
    static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the file on a background thread, then calls the listener on the main thread. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread reader = new Thread(() -> {
            final Object node;
            try {
                node = walk(load(System.getProperty(FILE_PROPERTY, DEFAULT_FILE)), path);
            } catch (Exception e) {
                final String message = "Cannot read database file: " + e;
                main.post(() -> listener.onCancelled(new DatabaseError(message)));
                return;
            }
            main.post(() -> listener.onDataChange(new DataSnapshot(node)));
        }, "firebase-database-stand-in");
        reader.setDaemon(true);
        reader.start();
        return listener;
    }

    /** Parses the whole file as one JSON value. */
    static Object load(String file) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new JSONTokener(text).nextValue();
    }

    /** Follows the slash-separated keys of path from root; null when a key is missing. */
    static Object walk(Object root, String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }
}
