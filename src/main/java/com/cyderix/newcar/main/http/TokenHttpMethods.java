/*
 * Fetches an OAuth2 client-credentials token through TokenService and stores it in TokenModel as
 * each response arrives. A single instance, created when the class loads, uses the plain client
 * rather than the token client, with the default API base URL.
 */
package com.cyderix.newcar.main.http;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.utils.Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TokenHttpMethods extends HttpMethods<TokenService> {

    private static TokenHttpMethods instance = new TokenHttpMethods();

    private TokenHttpMethods() {
        super(DEFAULT);
    }

    /**
     * 使用单例
     */
    public static TokenHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(String clientId, String clientSecret) {
        Map<String, RequestBody> maps = new HashMap<>();
        // Each field goes as a multipart text part; only client_id is URL-encoded.
        maps.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), URLEncoder.encode(clientId)));
        maps.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), clientSecret));
        maps.put("scope", RequestBody.create(MediaType.parse("multipart/form-data"), "http://localhost/"));
        maps.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "client_credentials"));

        return service.getToken(maps).map(new Func1<Token, Token>() {
            @Override
            public Token call(Token token) {
                // Saving inside map means each subscriber's request stores the token before the
                // token is passed on.
                TokenModel.getInstance().setToken(token);
                return token;
            }
        });
    }

    /**
     * 获取 Token
     * @param subscriber        请求订阅者
     * @param clientId          客户端Id
     * @param clientSecret      客户端密钥
     */
    public void getToken(Subscriber<String> subscriber, String clientId, String clientSecret) {
        // If either credential is missing, no request is made and the subscriber gets no callback
        // at all.
        if (!Utils.isStringNull(clientId) && !Utils.isStringNull(clientSecret)) {
            toSubscribe(getObservable(clientId, clientSecret), subscriber);
        }
    }
}
