/*
 * Wraps one private SharedPreferences file for reading and writing string values.
 */
package com.ethanhua.androidbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description preference helper
 */
public class PreferenceHelper {

    private final SharedPreferences preferences;
    /**
     * A single editor is created in the constructor and reused for every write. Each put or clear
     * calls apply, which updates the in-memory values at once and writes to disk in the
     * background.
     */
    private final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context, String preferencesName) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return getStringWithDefault(key, null);
    }

    public void clear() {
        editor.clear().apply();
    }

    public void putString(String key, String content) {
        editor.putString(key, content).apply();
    }

    public String getStringWithDefault(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
