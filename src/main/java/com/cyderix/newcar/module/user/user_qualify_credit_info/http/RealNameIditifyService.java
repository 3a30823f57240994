package com.cyderix.newcar.module.user.user_qualify_credit_info.http;

import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 真实身份认证提交资质信息
 */
public interface RealNameIditifyService {

    /**
     * 提交认证信息
     * @param realName 用户真实姓名
     * @param certificateType 证件类型
     * @param certificateNumber 证件号(AES算法加密提交)
     */
    @FormUrlEncoded
    @POST("/api/user/realauthentication")
    Observable<BaseHttpResult<Object>> upRealNameIditify(@Field("realName") String realName,
                                                         @Field("certificateType") int certificateType,
                                                         @Field("certificateNumber") String certificateNumber);

}
