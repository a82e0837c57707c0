/*
 * Wraps the private "config" preferences with typed getters and setters, and each write goes
 * through its own editor and apply.
 */
package com.elvilix.operate.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Missing strings read as "", missing booleans as false, missing ints as 0.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        // Uses the application context, so the wrapper keeps no caller's activity.
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        // Returns a new wrapper on each call, but every one reads and writes the same file.
        return new SharedPreferencesUtil(context);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and saves to disk in the background, so an
        // immediate getString already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }
}
