/*
 * Plain Gson model. @SerializedName ties each snake_case key of the reply to a camelCase field, so
 * a field can be renamed as long as the annotation value still matches the key.
 */
package com.cyderix.newcar.main.data;

import com.google.gson.annotations.SerializedName;

/**
 * Access token of the OAuth reply of /api/token/issuer (client credentials), kept by TokenModel
 * and sent as "token_type access_token".
 */
public class Token {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * An int. Under OAuth this is a lifetime in seconds, and it stays 0 when the reply leaves it
     * out.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("scope")
    private String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
