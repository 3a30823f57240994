/*
 * Fetches coupon price information for one product and hands each result to the view. Every
 * getCouponInfo call builds a fresh HttpSubscriber bound to the view's context and passes it with
 * the product id to GetCouponInfoHttpMethods. A subscriber that is still live is cancelled first,
 * so only the newest request can reach the view. cancel() stops the current request, and errors
 * and completion are ignored.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.GetCouponInfoContract;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.module.new_car.product_details.http.GetCouponInfoHttpMethods;

/**
 * 获取商品优惠价格信息 Presenter
 */

public class GetCouponInfoPresenter extends BasePresenter<GetCouponInfoContract.View> implements
        GetCouponInfoContract.Presenter {


    /**
     * Holds the subscriber of the latest request so that cancel() and the next getCouponInfo call
     * can stop it; it stays null until the first request.
     */
    private HttpSubscriber getInfoSubscriber;

    private void createSubscriber() {
        getInfoSubscriber = new HttpSubscriber
                <CouponInfo>(new GetCouponInfoListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        if (getInfoSubscriber != null)
            getInfoSubscriber.cancel();
    }


    @Override
    public void getCouponInfo(int productId) {
        // A fresh subscriber is made on every call. A still-live one is cancelled first so an
        // older response cannot update the view after a newer request has started.
        if (getInfoSubscriber == null) {
            createSubscriber();
        } else {
            if (getInfoSubscriber.isUnsubscribed()) {
                createSubscriber();
            } else {
                getInfoSubscriber.cancel();
                createSubscriber();
            }
        }
        GetCouponInfoHttpMethods.getInstance().getCouponInfo(getInfoSubscriber, productId);
    }

    private class GetCouponInfoListener implements SubscriberOnNextListener<CouponInfo> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg, String code) {

        }

        @Override
        public void onNext(CouponInfo couponInfo) {
            // Only onNext touches the view, so a failed request leaves the current coupon display
            // unchanged.
            getBaseView().updateCouponInfo(couponInfo);
        }
    }

}
