/*
 * Contract AuthManager relies on: name and token accessors plus a JSON form for persisting.
 */
package com.ethanhua.androidbase.auth;

public interface AuthUser {

    String getName();

    void setName(String name);

    String getToken();

    void setToken(String token);

    String toJsonForPersist();

}
