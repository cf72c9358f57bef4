package com.zenlerex.baselibrary.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value stores that keep their values across app starts, one SharedPreferences file a store.
 * Values keep their type: a String comes back as a String, an Integer as an Integer.
 */
public class NoSQL {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static String sDefaultName;
    private static final Map<String, NoSQL> sStores = new HashMap<>();

    private final SharedPreferences prefs;

    private NoSQL(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void init(Context context, String defaultName) {
        sContext = context.getApplicationContext();
        sDefaultName = defaultName;
        sStores.clear();
    }

    public static NoSQL db() {
        return db(sDefaultName);
    }

    public static synchronized NoSQL db(String name) {
        NoSQL store = sStores.get(name);
        if (store == null) {
            store = new NoSQL(sContext.getSharedPreferences(name, Context.MODE_PRIVATE));
            sStores.put(name, store);
        }
        return store;
    }

    /**
     * The stored value, or null when the key is absent.
     */
    public Object get(String key) {
        return prefs.getAll().get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = get(key);
        return value == null ? def : (T) value;
    }

    public void set(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public Iterable<String> allKeys() {
        return prefs.getAll().keySet();
    }
}
