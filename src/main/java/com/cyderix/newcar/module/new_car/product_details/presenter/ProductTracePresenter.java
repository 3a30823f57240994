/*
 * Sends a product-trace upload (car id, type and price) through ProductTraceHttpMethods and
 * ignores whatever comes back. Each uploadCarInfo call first stops the previous subscriber if it
 * is still subscribed, then builds a new one. The single HttpSubscriber field therefore always
 * tracks the latest request, and cancel() can stop it.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductTraceContract;
import com.cyderix.newcar.module.new_car.product_details.http.ProductTraceHttpMethods;

public class ProductTracePresenter extends BasePresenter<ProductTraceContract.View> implements ProductTraceContract.Presenter {
    private HttpSubscriber uploadSubscriber;

    /**
     * 创建订阅者
     */
    private void createAllListSubscriber() {
        // Needs an attached view, because the subscriber is given the view's Context.
        uploadSubscriber = new HttpSubscriber<Object>(new uploadClickListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if (uploadSubscriber != null) {
            uploadSubscriber.cancel();
        }
    }

    @Override
    public void uploadCarInfo(int carId, int type, double price) {
        // All three branches end with a fresh subscriber. Only one that is still subscribed is
        // cancelled first, and a subscriber is never handed to a second request.
        if (uploadSubscriber == null) {
            createAllListSubscriber();
        } else {
            if (uploadSubscriber.isUnsubscribed()) {
                createAllListSubscriber();
            } else {
                uploadSubscriber.cancel();
                createAllListSubscriber();
            }
        }
        ProductTraceHttpMethods.getInstance().uploadProductTrace(uploadSubscriber, carId, type, price);
    }

    private class uploadClickListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(String code, String msg) {
        }

        @Override
        public void onCompleted() {
        }
    }
}
