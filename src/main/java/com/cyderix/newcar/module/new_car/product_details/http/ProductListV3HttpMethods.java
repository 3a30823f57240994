/*
 * Singleton client that fetches the financing-plan product list. It runs the form POST from
 * ProductListV3Service through the inherited getTokenObservable, maps each result with
 * HttpResultFunc typed to ProductInfosBean, and hands the stream to toSubscribe with the caller's
 * Subscriber. getObservable only builds the stream, while getProductList subscribes to it and
 * returns early when carId is 0.
 */
package com.cyderix.newcar.module.new_car.product_details.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;

import rx.Observable;
import rx.Subscriber;

public class ProductListV3HttpMethods extends HttpMethods<ProductListV3Service> {

    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance always
     * returns this one object.
     */
    private static ProductListV3HttpMethods instance=new ProductListV3HttpMethods();

    private ProductListV3HttpMethods() {
        // Passes the TOKEN constant to HttpMethods, the same one ReceiveCouponHttpMethods passes,
        // while ProductTraceHttpMethods passes DEFAULT.
        super(TOKEN);
    }

    public static ProductListV3HttpMethods getInstance(){
        return instance;
    }

    /**
     * 获取产品列表（金融方案列表）
     * @param pageIndex 当前第几页
     * @param pageSize 每页条数
     */
    public Observable getObservable(int carId, double downPaymentRate, int repaymentPeriod, int pageIndex, int pageSize, double carPrice ){
        return getTokenObservable(service.getProductList(carId,downPaymentRate,repaymentPeriod,pageIndex,pageSize,carPrice))
                .map(new HttpResultFunc<ProductInfosBean>());
    }

    /**
     * 获取产品列表（金融方案列表），carId 为 0 时不请求
     * @param pageIndex 当前第几页
     * @param pageSize 每页条数
     */
    public void getProductList(Subscriber<ProductInfosBean> subscriber, int carId, double downPaymentRate, int repaymentPeriod, int pageIndex, int pageSize, double carPrice){
        // With carId 0 no request is made and the subscriber gets no onNext, onError or
        // onCompleted, so the caller must not wait for a callback.
        if(carId==0)return;
        toSubscribe(getObservable(carId,downPaymentRate,repaymentPeriod,pageIndex,pageSize,carPrice),subscriber);
    }


}
