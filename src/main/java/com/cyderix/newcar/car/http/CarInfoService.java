/*
 * Declares the Retrofit call for car details: a form-encoded POST whose JSON reply is parsed into
 * a BaseHttpResult wrapping a Car.
 */
package com.cyderix.newcar.car.http;

import android.support.annotation.Nullable;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarInfoService {
    /**
     * Sends carId and dealerId as form fields; CarInfoHttpMethods already replaces an empty dealer
     * id with "0".
     */
    @POST("/api/car/cardetail")
    @FormUrlEncoded
    Observable<BaseHttpResult<Car>> getCarInfo(@Field("carId") int carId,
                                               @Nullable @Field("dealerId") String dealerId);
}
