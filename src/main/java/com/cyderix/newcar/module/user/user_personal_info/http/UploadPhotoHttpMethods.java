/*
 * Uploads a head-portrait image file. getObservable wraps the file as a multipart body, passes it
 * to UploadPhotoService through getTokenObservable and maps the result with HttpResultFunc;
 * uploadImage then subscribes the caller's Subscriber to that chain.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import com.cyderix.newcar.main.http.HttpMethods;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Describe : 上传用户头像
 */
public class UploadPhotoHttpMethods extends HttpMethods<UploadPhotoService> {
    private static UploadPhotoHttpMethods instance = new UploadPhotoHttpMethods();

    public static UploadPhotoHttpMethods getInstance() {
        return instance;
    }

    protected UploadPhotoHttpMethods() {
        super(TOKEN);
    }

    public Observable getObservable(File file) {
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return getTokenObservable(service.uploadImage(photo)).map(new HttpResultFunc());
    }

    public void uploadImage(Subscriber<String> subscriber, File file) {
        // A null file sends nothing and the subscriber is never called, so a caller waiting on it
        // gets no callback.
        if (file != null) {
            toSubscribe(getObservable(file), subscriber);
        }
    }
}
