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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A path into the document. A listener gets the node's value, and again whenever it changes. */
public class DatabaseReference {
    static final String FILE_PROPERTY = "firebase.database.file";
    static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private final String path;
    private final Set<ValueEventListener> listeners = ConcurrentHashMap.newKeySet();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file on a background thread and calls the listener on the main thread; then reads
     * it again every 100 ms and calls the listener each time the node differs, until it is removed.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        listeners.add(listener);
        Thread reader = new Thread(() -> {
            String delivered = null;
            while (listeners.contains(listener)) {
                final Object node;
                try {
                    node = walk(load(file), path);
                } catch (Exception e) {
                    final String message = "Cannot read database file: " + e;
                    main.post(() -> listener.onCancelled(new DatabaseError(message)));
                    return;
                }
                if (!String.valueOf(node).equals(delivered)) {
                    delivered = String.valueOf(node);
                    main.post(() -> {
                        if (listeners.contains(listener)) {
                            listener.onDataChange(new DataSnapshot(node));
                        }
                    });
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "firebase-database-stand-in");
        reader.setDaemon(true);
        reader.start();
        return listener;
    }

    /** Stops the listener's calls, including one already on its way to the main thread. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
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
