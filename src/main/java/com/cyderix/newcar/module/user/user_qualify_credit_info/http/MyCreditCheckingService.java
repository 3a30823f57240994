package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 提交资质信息
 */

public interface MyCreditCheckingService {

    /**
     * 提交资质信息
     * @param career ID
     * @param credit ID
     * @param houseState ID
     * @param funds ID
     * @param insurance ID
     * @param income ID
     */
    @FormUrlEncoded
    @POST("/api/user/addqualification")
    Observable<BaseHttpResult<Object>> upMyCreditInfo(@Field("career") int career,
                                                      @Field("credit") int credit,
                                                      @Field("houseState") int houseState,
                                                      @Field("funds") int funds,
                                                      @Field("insurance") int insurance,
                                                      @Field("income") int income);
}
