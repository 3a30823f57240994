/*
 * Retrofit interface for the brand-selection endpoint. It posts type and onlyOnSale as form fields
 * and returns the BaseHttpResult-wrapped reply as an RxJava Observable.
 */
package com.cyderix.newcar.car.budget_car_choose.http;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChooseBrandService {

    @FormUrlEncoded
    @POST("/api/car/selectcarandfilter")
    Observable<BaseHttpResult<ChooseCar>>
    getChooseCarBrand(@Field("type")String type,
                      @Field("onlyOnSale")boolean onlyOnSale);
}
