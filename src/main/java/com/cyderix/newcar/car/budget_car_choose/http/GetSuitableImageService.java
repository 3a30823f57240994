/*
 * Retrofit interface that posts carId and imgSize as form fields to the image-by-size endpoint.
 * The reply is parsed into a BaseHttpResult holding a CarImage.
 */
package com.cyderix.newcar.car.budget_car_choose.http;

import com.cyderix.newcar.car.budget_car_choose.data.CarImage;
import com.cyderix.newcar.main.base.BaseHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetSuitableImageService {

    /**
     * 获取合适的图片尺寸
     * @param carId carId
     * @param imgSize 图片尺寸
     * @return 图片信息
     */
    @FormUrlEncoded
    @POST("/comm/api/car/GetCarBaseInfoByImageSize")
    Observable<BaseHttpResult<CarImage>> getCarImageInfo(
            @Field("carId") int carId,
            @Field("imgSize") int imgSize
    );
}
