/*
 * Retrofit interface that posts multipart parts to the token endpoint. The leading slash resolves
 * the path from the host root.
 */
package com.cyderix.newcar.main.http;

import com.cyderix.newcar.main.data.Token;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface TokenService {
    @Multipart
    @POST("/api/token/issuer")
    Observable<Token> getToken(@PartMap Map<String, RequestBody> rbms);
}
