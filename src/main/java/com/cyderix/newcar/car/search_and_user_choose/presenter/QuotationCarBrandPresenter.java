/*
 * Presenter that loads brand data through QuotationCarBrandHttpMethods, using a progress
 * subscriber and the fixed string argument shown. On success it stores the response in
 * QuotationCarBrandModel. It then gives the view the grouped flat brand list, the hot brands and
 * the filter data. On error it shows the error view.
 */
package com.cyderix.newcar.car.search_and_user_choose.presenter;

import com.cyderix.newcar.car.search_and_user_choose.contract.QuotationCarBrandContract;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;
import com.cyderix.newcar.car.search_and_user_choose.http.QuotationCarBrandHttpMethods;
import com.cyderix.newcar.car.search_and_user_choose.model.QuotationCarBrandModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

public class QuotationCarBrandPresenter extends BasePresenter<QuotationCarBrandContract.View> implements QuotationCarBrandContract.Presenter {

    private ProgressSubscriber getInfoSubscriber;

    private void createSubscriber()
    {
        getInfoSubscriber = new ProgressSubscriber<>(new OnGetPlaybackPositionListener(),
                getBaseView().getContext(),true);
    }

    /**
     * Does nothing if no request has been made yet.
     */
    @Override
    public void cancel() {
        if (getInfoSubscriber != null)
        {
            getInfoSubscriber.cancel();
        }
    }

    /**
     * Whatever the state of the previous subscriber, a new one is created, and a still-active one
     * is cancelled first.
     */
    @Override
    public void getInfo() {
        //如果还未实例，那么实例化订阅者
        if (getInfoSubscriber == null)
        {
            createSubscriber();
        }
        else
        {
            if (getInfoSubscriber.isUnsubscribed())
            {
                createSubscriber();
            }
        else
            {
                //取消订阅

                getInfoSubscriber.cancel();

                //重新实例化
                createSubscriber();
            }
        }
        QuotationCarBrandHttpMethods.getInstance().getCarInfo(getInfoSubscriber,"xinche");
    }

    private class OnGetPlaybackPositionListener implements SubscriberOnNextListener<QuotationCarBrand>
    {
        @Override
        public void onError(String requestCode, String requestStr)
        {
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(QuotationCarBrand quotationCarBrand)
        {
            // Hides any error view left by a failed earlier load once data arrives.
            getBaseView().hideErrorView();
            // Must run before updateCarBrandInfo, which reads the flat list this call rebuilds.
            QuotationCarBrandModel.getInstance().setCarBrand(quotationCarBrand);
            getBaseView().updateCarBrandInfo(QuotationCarBrandModel.getInstance().getNewLettBrandList());
            getBaseView().updateHotBrandInfo(quotationCarBrand.getHotCarBrand());
            getBaseView().updateFilterInfo(quotationCarBrand.getFilter());
        }

        @Override
        public void onCompleted()
        {

        }
    }
}
