// Stand-in for the Firebase Realtime Database SDK's DataSnapshot: see FirebaseDatabase.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The children in key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            object.keys().forEachRemaining(keys::add);
            // Plain string order puts "10" before "9"; the SDK puts integer-like keys first, in
            // numeric order.
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(object.opt(key)));
            }
        }
        return children;
    }

    /**
     * Maps the keys of this value onto the public fields of a new valueType.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return valueType.cast(value);
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            // Fills public fields only; the SDK also uses setters.
            for (Field field : valueType.getFields()) {
                if (object.has(field.getName())) {
                    field.set(result, object.get(field.getName()));
                }
            }
            return result;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Can't map the value onto " + valueType.getName(), e);
        }
    }
}
