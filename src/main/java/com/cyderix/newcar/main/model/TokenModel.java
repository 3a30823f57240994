/*
 * Process-wide holder of the current token, mirrored in a SecurePreferences file under four keys.
 * The lazily created singleton starts with an empty Token. init or readToken loads the stored
 * values, while setToken and clear write through with saveToken. getTokenString joins the
 * in-memory type and value into one string.
 */
package com.cyderix.newcar.main.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.utils.securepreferences.SecurePreferences;

public class TokenModel {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile TokenModel mTokenModel = null;
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String TOKEN_TYPE_KEY = "token_type";
    public static final String EXPIRES_IN_KEY = "expires_in";
    public static final String SCOPE_KEY = "scope";
    private Token mToken = null;
    private SecurePreferences mSecurePreferences;

    public static TokenModel getInstance() {

        if(mTokenModel == null) {
            synchronized (TokenModel.class) {
                if (mTokenModel == null) {
                    mTokenModel = new TokenModel();
                }
            }
        }
        return mTokenModel;
    }



    private TokenModel() {

        mToken = new Token();
    }

    public void clear() {

        mToken = new Token();
        saveToken();
    }

    public SharedPreferences getSharedPreferences() {
        if (mSecurePreferences==null) {
            // Created on first use and reused by every later read and write.
            mSecurePreferences = new SecurePreferences(YXCarLoanApp.getAppContext(), "", "TokenNew");
        }
        return mSecurePreferences;
    }

    public Token getToken() {

        // Only a null token triggers a reload. The constructor never leaves it null, so stored
        // values load only via init, readToken, or after setToken(null).
        if (mToken==null) {

            readToken();
        }
        return mToken;
    }

    public String getTokenString() {
        String strTokenHead = "";
        // Reads the field directly without reloading. For example, type "Bearer" and value "abc"
        // give "Bearer abc", while a blank part gives an empty string.
        if (mToken != null) {
            if (!TextUtils.isEmpty(mToken.getTokenType()) &&
                    !TextUtils.isEmpty(mToken.getAccessToken())){
                StringBuilder builder = new StringBuilder(mToken.getTokenType())
                                        .append(" ").append(mToken.getAccessToken());
                strTokenHead = builder.toString();
            }

        }
        return strTokenHead;
    }

    /**
     * 从持久化存储中初始化Token
     */
    public void init() {

        readToken();
    }

    /**
     * 读取Token 持久化存储中的对象。
     */
    public void readToken() {

        if(mToken == null) {

            mToken = new Token();
        }
        // Missing keys fall back to empty strings and an expiry of 0.
        mToken.setAccessToken(getSharedPreferences().getString(ACCESS_TOKEN_KEY, ""));
        mToken.setTokenType(getSharedPreferences().getString(TOKEN_TYPE_KEY, ""));
        mToken.setExpiresIn(getSharedPreferences().getInt(EXPIRES_IN_KEY, 0));
        mToken.setScope(getSharedPreferences().getString(SCOPE_KEY, ""));
    }


    /**
     * 保存Token对象 到持久化存储里
     */
    public void saveToken() {

        if(mToken != null) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(ACCESS_TOKEN_KEY, mToken.getAccessToken());
            editor.putString(TOKEN_TYPE_KEY, mToken.getTokenType());
            editor.putInt(EXPIRES_IN_KEY, mToken.getExpiresIn());
            editor.putString(SCOPE_KEY, mToken.getScope());
            // commit writes synchronously and blocks the calling thread until the values are
            // stored.
            editor.commit();
        }
    }

    /**
     * 设置Token 先设置，并持久化存储。
     */
    public void setToken(Token token) {

        // A null token leaves storage untouched, because saveToken skips null.
        this.mToken = token;
        saveToken();
    }
}
