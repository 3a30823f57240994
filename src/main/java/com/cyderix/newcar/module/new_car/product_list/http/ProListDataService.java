/*
 * Retrofit declaration of the product-list POST. It sends every filter, sort, paging and finance
 * value of one list request as a form-encoded field.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProListDataService {

    @FormUrlEncoded
    @POST("/api/product/list")
    Observable<BaseHttpResult<ProListData>> getProListData(
            @Field("cityId") int cityId,
            @Field("carId") long carId,
            @Field("DealerId") String dealerId,
            @Field("carPrice") double carPrice,
            @Field("sortName") String sortName,
            @Field("ChannelCode") String channelCode,
            @Field("isDiscount") boolean isDiscount,
            @Field("packageType") boolean packageType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("isNeedTop") boolean isNeedTop,
            @Field("isYouXuan") boolean isYouXuan,
            @Field("FilterName") String filterName,
            @Field("downPaymentRate") double downPaymentRate,
            @Field("repaymentPeriod") int repaymentPeriod,
            @Field("companyId") int companyId,
            @Field("ParsDict") String parsDict);

}
