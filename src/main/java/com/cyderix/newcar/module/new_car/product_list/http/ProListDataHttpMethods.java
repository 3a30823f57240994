/*
 * Fetches one page of the product list. getProList hands the Observable built by getObservable to
 * toSubscribe along with the caller's subscriber. getObservable unpacks a ProListDataRequest into
 * the seventeen form fields of ProListDataService, wraps the call with getTokenObservable and maps
 * the result through HttpResultFunc.
 */
package com.cyderix.newcar.module.new_car.product_list.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListDataRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * 列表页数据列表HttpMethods
 */
public class ProListDataHttpMethods extends HttpMethods<ProListDataService> {

    /**
     * Single instance behind getInstance, created when the class loads.
     */
    private static ProListDataHttpMethods mProListDataHttpMethods = new ProListDataHttpMethods();


    public static ProListDataHttpMethods getInstance() {
        return mProListDataHttpMethods;
    }

    private ProListDataHttpMethods() {
        super(TOKEN);
    }

    /**
     * 添加订阅请求
     *
     * @param subscriber Subscriber<ProListData>
     * @param request
     */
    public void getProList(Subscriber<ProListData> subscriber, ProListDataRequest request) {
        toSubscribe(getObservable(request), subscriber);
    }

    /**
     * 获取Observable
     *
     * @param request
     * @return
     */
    public Observable getObservable(ProListDataRequest request) {
        // Arguments are positional and must follow the parameter order of
        // ProListDataService.getProListData. Neighbours often share a type (Strings, booleans,
        // ints), so a swap still compiles but sends values under the wrong keys.
        return getTokenObservable(service.getProListData(request.getCityId(), request.getCarId(), request.getDealerId(),
                request.getCarPrice(), request.getSortName(), request.getChannelCode(), request.isDiscount(), request.isPackageType(), request.getPageIndex(), request.getPageSize(),
                request.isNeedTop(), request.isYouXuan(), request.getFilterName(), request.getDownPaymentRate(), request.getRepaymentPeriod(), request.getCompanyId(), request.getParsDict()
        ))
                .map(new HttpResultFunc<ProListData>());
    }


}
