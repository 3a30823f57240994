/*
 * Requests a coupon for a card, event and city code through ReceiveCouponHttpMethods, then hands
 * the resulting ReceiveCouponState to the view's receiveCoupon. receiveCoupon keeps one subscriber
 * field: a previous request that is still active is cancelled and replaced before the new call.
 * Only the latest request can reach the view, and cancel() stops whichever subscriber is current.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.ReceiveCouponContract;
import com.cyderix.newcar.module.new_car.product_details.data.ReceiveCouponState;
import com.cyderix.newcar.module.new_car.product_details.http.ReceiveCouponHttpMethods;

public class ReceiveCouponPresenter extends BasePresenter<ReceiveCouponContract.View> implements ReceiveCouponContract.Presenter {
    private HttpSubscriber receiveSubscriber;
    @Override
    public void cancel() {
        if (receiveSubscriber != null) {
            receiveSubscriber.cancel();
        }
    }

    @Override
    public void receiveCoupon(int cardId, int eventId,String cityCode) {
        if (receiveSubscriber != null) {
            if (receiveSubscriber.isUnsubscribed()) {
                createSubscriber();
            } else {
                receiveSubscriber.cancel();
                createSubscriber();
            }
        } else {
            createSubscriber();
        }
        ReceiveCouponHttpMethods.getInstance().receiveCoupon(receiveSubscriber, cardId, eventId, cityCode);
    }

    private void createSubscriber() {
        // Takes the view's Context, so a view must be attached before receiveCoupon is called.
        receiveSubscriber = new HttpSubscriber<ReceiveCouponState>(new ReceiveCouponListener(), getBaseView().getContext());
    }

    private class ReceiveCouponListener implements SubscriberOnNextListener<ReceiveCouponState> {
        @Override
        public void onNext(ReceiveCouponState receiveCouponState) {
            getBaseView().receiveCoupon(receiveCouponState);
        }

        /**
         * Errors and completion are ignored, so the view hears only of a successful result.
         */
        @Override
        public void onError(String code, String msg) {

        }

        @Override
        public void onCompleted() {

        }
    }
}
