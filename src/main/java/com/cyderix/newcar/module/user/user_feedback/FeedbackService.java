/*
 * Retrofit definition of the feedback endpoint: a form-encoded POST that carries the text in the
 * Question field and returns an Rx Observable.
 */
package com.cyderix.newcar.module.user.user_feedback;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackService {

    @POST("/Api/User/Feedback")
    @FormUrlEncoded
    Observable<BaseHttpResult<Object>> submitFeedback(@Field("Question") String question);
}
