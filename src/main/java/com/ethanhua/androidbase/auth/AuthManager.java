/*
 * Keeps the current user in memory and mirrors its name, token and JSON form into AuthPreferences,
 * so they outlive the process. setUser writes all three. getUser lazily rebuilds the user from the
 * stored JSON, or from a fresh instance of userClass, and then overlays the name and token stored
 * separately. isLoggedIn goes through getUser, and logout drops the cached user and wipes every
 * stored value.
 */
package com.ethanhua.androidbase.auth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

public class AuthManager<T extends AuthUser> {

    private final AuthPreferences preferences;
    private final Context context;
    private final Class<T> userClass;
    /**
     * Cached user. It is null until first loaded or set, and again after logout.
     */
    private AuthUser user;

    protected AuthManager(Application context, Class<T> userClass) {
        this.context = context;
        this.userClass = userClass;
        preferences = new AuthPreferences(context);
    }

    private void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            preferences.setToken(token);
        }
    }

    private void saveUser(AuthUser user) {
        if (user != null) {
            this.user = user;
            preferences.setData(user.toJsonForPersist());
        }
    }

    private void saveName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            preferences.setName(userName);
        }
    }

    /**
     * An empty name or token is skipped rather than stored, so the previously stored value for
     * that key stays in place.
     */
    protected void setUser(AuthUser user) {
        if (user != null) {
            this.user = user;
            saveName(user.getName());
            saveToken(user.getToken());
            saveUser(user);
        }
    }

    public boolean isLoggedIn() {
        if (user == null) {
            user = getUser();
        }
        // A user rebuilt with no stored token, such as one made by newInstance after logout,
        // counts as logged out.
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    protected void logout() {
        user = null;
        preferences.clear();
    }

    /**
     * The method declares its own T, separate from the class's T, so the caller chooses the result
     * type and the cast below is unchecked.
     */
    public <T extends AuthUser> T getUser() {
        if (user == null) {
            String data = preferences.getData();
            if (!TextUtils.isEmpty(data)) {
                user = new Gson().fromJson(data, userClass);
            }
            if (user == null) {
                try {
                    user = userClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // Name and token are stored apart from the JSON, and here they override whatever the
            // JSON held.
            user.setName(preferences.getName());
            user.setToken(preferences.getToken());
        }
        return (T) user;
    }
}
