/*
 * Stand-in for Firebase Realtime Database (not the real library): reads the database from the JSON
 * file named by the system property firebase.database.file (default stubs/firebase-database.json).
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** One node of the parsed document: a JSONObject, JSONArray, scalar, or null when missing. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** Children of an object node in document key order, or the elements of an array node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(object.opt(keys.next())));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                children.add(new DataSnapshot(array.opt(i)));
            }
        }
        return children;
    }

    /** Maps an object node onto a new T via public setXxx(..) methods, else public fields. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            JSONObject object = (JSONObject) value;
            T result = type.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setterName) && method.getParameterCount() == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(result, convert(object.opt(key), setter.getParameterTypes()[0]));
                } else {
                    for (Field field : type.getFields()) {
                        if (field.getName().equals(key)) {
                            field.set(result, convert(object.opt(key), field.getType()));
                        }
                    }
                }
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException("Cannot map database value onto " + type.getName(), e);
        }
    }

    private static Object convert(Object json, Class<?> target) {
        if (json == JSONObject.NULL && !target.isPrimitive()) {
            return null;
        } else if (json instanceof JSONObject || json instanceof JSONArray || json == JSONObject.NULL) {
            throw new IllegalArgumentException("cannot store " + json + " in " + target);
        } else if (target == String.class) {
            // Any scalar becomes its text here, numbers included. The Firebase SDK instead fails
            // when a non-string value is read into a String.
            return json.toString();
        } else if (target == boolean.class || target == Boolean.class) {
            return (Boolean) json;
        }
        // Numeric text is parsed here, and intValue or longValue wrap values out of range without
        // a word. The Firebase SDK rejects strings for number fields and fails on values out of
        // range.
        Number number = json instanceof Number ? (Number) json : new BigDecimal(json.toString());
        if (target == int.class || target == Integer.class) {
            return number.intValue();
        } else if (target == long.class || target == Long.class) {
            return number.longValue();
        } else if (target == double.class || target == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("unsupported type " + target);
    }
}
