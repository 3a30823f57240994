/*
 * Loads the history records of one child order as a list: submitDrawbackReason builds the request
 * through getObservable and subscribes the given subscriber to it via toSubscribe. The single
 * instance is reached through getInstance.
 */
package com.cyderix.newcar.loanmanage.http;

import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.main.http.HttpMethods;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单管理页面-贷款管理-查看流程
 */
public class CheckRecordHttpMethods extends HttpMethods<CheckRecordService> {
    public static CheckRecordHttpMethods getInstance() {
        return instance;
    }

    private static CheckRecordHttpMethods instance = new CheckRecordHttpMethods();

    private CheckRecordHttpMethods() {
        super(TOKEN);
    }

    /**
     * HttpResultFunc is typed to the whole List<CheckRecordBean>, so map applies it once per
     * response, not once per record.
     */
    public Observable getObservable(String childOrderId) {
        return getTokenObservable(service.getCheckRecord(childOrderId)
                .map(new HttpResultFunc<List<CheckRecordBean>>()));
    }
    public void submitDrawbackReason(Subscriber<List<CheckRecordBean>> subscriber, String childOrderId) {
        toSubscribe(getObservable(childOrderId), subscriber);
    }
}
