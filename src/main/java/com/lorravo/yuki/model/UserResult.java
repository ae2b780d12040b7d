/*
 * Wraps one AppAccount in the field userprofile; the getter returns null until it is set.
 */
package com.lorravo.yuki.model;

public class UserResult  {
    private AppAccount userprofile;

    public AppAccount getUserprofile() {
        return userprofile;
    }

    public void setUserprofile(AppAccount userprofile) {
        this.userprofile = userprofile;
    }
}
