/*
 * Wraps a private SharedPreferences file named "auth" that holds three strings: user name, token
 * and the user's JSON. Getters return null for a missing entry. Setters and clear commit through
 * apply, which updates the in-memory map at once and writes to disk in the background.
 */
package com.ethanhua.androidbase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

public class AuthPreferences {

    private static final String TOKEN = "user_token";
    private static final String DATA = "user_data";

    private static final String NAME = "user_name";
    private final SharedPreferences prefs;

    public AuthPreferences(Context context) {
        this.prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getName() {
        return prefs.getString(NAME, null);
    }

    public void setName(String username) {
        SharedPreferences.Editor editor = prefs.edit().putString(NAME, username);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public String getToken() {
        return prefs.getString(TOKEN, null);
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = prefs.edit().putString(TOKEN, token);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public String getData() {
        return prefs.getString(DATA, null);
    }

    public void setData(String data) {
        SharedPreferences.Editor editor = prefs.edit().putString(DATA, data);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Removes every key in the "auth" file, not only the three written by this class.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit().clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }
}
