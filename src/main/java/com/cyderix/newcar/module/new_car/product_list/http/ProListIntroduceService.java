/*
 * Retrofit declaration of the car-info POST used for the list page's introduction block, returning
 * ProListIntroduce wrapped in BaseHttpResult.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProListIntroduceService {

    @FormUrlEncoded
    @POST("/api/car/carinfo")
    Observable<BaseHttpResult<ProListIntroduce>> getProListIntroduce(@Field("carId") long carId,
                                                                     @Field("serialId") int serialId,
                                                                     @Field("dealerId") String dId,
                                                                     @Field("citySpell") String citySpell,
                                                                     @Field("source") String source);

}
