/*
 * Pairs an action string with an AppAccount profile, whose getToken exposes the apptoken value;
 * both fields stay null until set.
 */
package com.lorravo.yuki.model;

public class LoginResult {
    private String action;
    private AppAccount userprofile;

    public String getAction() {
        return action;
    }

    public AppAccount getUserprofile() {
        return userprofile;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserprofile(AppAccount userprofile) {
        this.userprofile = userprofile;
    }
}
