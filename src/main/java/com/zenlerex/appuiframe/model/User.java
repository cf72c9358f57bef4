package com.zenlerex.appuiframe.model;

/**
 * Account of the user API. username and password are what the user typed; sessionToken is the
 * session the server hands back on sign-in or sign-up.
 */
public class User {
    public String username;
    public String password;
    public String sessionToken;
}
