/*
 * Retrofit interface for the financing-plan list request. Each Java parameter is sent as a form
 * field with the same camelCase name in a form-encoded POST to /api/product/list, and the reply
 * comes back as an RxJava Observable of BaseHttpResult wrapping ProductInfosBean.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation, and ProductListV3HttpMethods reaches it through the service
 * field it inherits from HttpMethods.
 */
public interface ProductListV3Service {

    /**
     *  获取产品列表（金融方案列表）
     * @param carId 车型号
     * @param downPaymentRate 首付比例
     * @param repaymentPeriod 分期期数
     * @param pageIndex 当前第几页
     * @param pageSize 每页条数
     * @param carPrice 车价
     */
    @FormUrlEncoded
    @POST("/api/product/list")
    Observable<BaseHttpResult<ProductInfosBean>> getProductList(@Field("carId") int carId,
                                                                @Field("downPaymentRate")double downPaymentRate,
                                                                @Field("repaymentPeriod")int repaymentPeriod,
                                                                @Field("pageIndex")int pageIndex,
                                                                @Field("pageSize")int pageSize,
                                                                @Field("carPrice")double carPrice);

}
