/*
 * Retrofit interface declaring a form-encoded POST to the car select-and-filter endpoint. It sends
 * type and onlyOnSale as form fields and returns the wrapped CalculatorChooseCar result as an
 * Observable.
 */
package com.cyderix.newcar.car.calculator.http;

import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CalculatorChooseBrandService {
    @FormUrlEncoded
    @POST("/api/car/selectcarandfilter")
    Observable<BaseHttpResult<CalculatorChooseCar>> getChooseCarBrand(@Field("type")String type, @Field("onlyOnSale") boolean onlyOnSale);

}
