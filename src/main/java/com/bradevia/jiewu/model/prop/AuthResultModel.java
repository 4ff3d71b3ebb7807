/*
 * Pairs a session token with its user; sign-in results are read as this type, and refreshUser
 * builds one from the stored token.
 */
package com.bradevia.jiewu.model.prop;

public class AuthResultModel {
    String token;
    UserModel user;

    public AuthResultModel(String token, UserModel user) {
        this.token = token;
        this.user = user;
    }

    public String getToken() { return token; }
    public UserModel getUser() { return user; }
}
