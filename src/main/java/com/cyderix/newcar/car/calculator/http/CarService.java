/*
 * Retrofit interface declaring a form-encoded POST that sends one serialId field to the car select
 * endpoint and returns the wrapped Car result as an Observable.
 */
package com.cyderix.newcar.car.calculator.http;

import com.cyderix.newcar.car.calculator.data.Car;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarService {
    @FormUrlEncoded
    @POST("/api/car/selectcar")
    Observable<BaseHttpResult<Car>> getCarInfo(@Field("serialId") int serialId);

}
