/*
 * Requests home dynamic entries for a fixed set of tag ids, stores the returned list in the
 * HomeDynamicModel singleton and announces the update by posting an empty BaseResponseEvent tagged
 * event_home_dynamic_tag. Each getInfo call cancels any live subscriber and creates a new one, and
 * cancel stops the current one. Errors and completion are ignored.
 */
package com.cyderix.newcar.module.main.main_splash.presenter;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.main.main_splash.contract.HomeDynamicContract;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.http.HomeDynamicHttpMethods;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeDynamicPresenter extends BasePresenter<HomeDynamicContract.View>
        implements HomeDynamicContract.Presenter {
    private HttpSubscriber getInfoSubscriber;

    @Override
    public void cancel() {
        if (getInfoSubscriber != null) {
            getInfoSubscriber.cancel();
        }
    }

    @Override
    public void getInfo() {
        // A fresh subscriber is needed every time: an unsubscribed one cannot be reused, and a
        // live one is cancelled so only the newest response is handled.
        if (getInfoSubscriber == null) {
            createSubscriber();
        } else if (getInfoSubscriber.isUnsubscribed()) {
            createSubscriber();
        } else {
            getInfoSubscriber.cancel();
            createSubscriber();
        }

        // The ids 200 through 208 are sent as one comma-separated string.
        HomeDynamicHttpMethods.getInstance().getInfo(getInfoSubscriber, "200,201,202,203,204,205,206,207,208");
    }

    private void createSubscriber() {
        getInfoSubscriber = new HttpSubscriber(new OnGetInfoClickListener(), YXCarLoanApp.getAppContext(), true);
    }

    private class OnGetInfoClickListener implements SubscriberOnNextListener<List<HomeDynamic>> {
        @Override
        public void onNext(List<HomeDynamic> result) {
            // The model is updated before the event is posted, so a subscriber that reads
            // HomeDynamicModel on the event sees the new list. A null result keeps the old list,
            // but the event is still posted.
            HomeDynamicModel.getInstance().setHomeDynamic(result);
            BaseResponseEvent eventDynamic = new BaseResponseEvent();
            EventBus.getDefault().post("event_home_dynamic_tag", eventDynamic);

        }

        @Override
        public void onError(String code, String message) {

        }

        @Override
        public void onCompleted() {

        }
    }

}
