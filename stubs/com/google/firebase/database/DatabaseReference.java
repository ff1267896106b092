// Stand-in for the Firebase Realtime Database SDK's DatabaseReference: see FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the export and gives the listener the value at this reference's path, on the main
     * thread after this call has returned, as the SDK does; onCancelled when the export can't be
     * read or parsed. A listener removed before then hears nothing.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            Object value;
            try {
                String export = System.getProperty("firebase.database.export");
                value = new JSONObject(new String(Files.readAllBytes(Paths.get(export)), StandardCharsets.UTF_8));
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                    }
                }
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("Can't read the database export: " + e));
                return;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
