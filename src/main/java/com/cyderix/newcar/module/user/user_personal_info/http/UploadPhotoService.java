/*
 * Declares the multipart POST to /api/user/uploadphoto. The part name embeds a filename clause, so
 * the file is sent named image.png under PCHeadPicture.
 */
package com.cyderix.newcar.module.user.user_personal_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadPhotoService {
    @Multipart
    @POST("/api/user/uploadphoto")
    Observable<BaseHttpResult<String>> uploadImage(@Part("PCHeadPicture\"; filename=\"image.png\"") RequestBody photo);
}
