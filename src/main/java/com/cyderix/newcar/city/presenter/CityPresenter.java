/*
 * Connects the city-picker view to the shared CityListModel singleton. getInfo either fetches the
 * city list over HTTP through a ProgressSubscriber or, if the model already holds cities, tells
 * the view to redraw at once. The network callbacks store the result in the model and then ask the
 * view to refresh its hot, default and history sections. The view pulls the lists back through the
 * getters here. Location names come in through isUpdateLocation, which may also make the located
 * city the user's own city.
 */
package com.cyderix.newcar.city.presenter;

import com.cyderix.newcar.city.contract.CityContract;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.http.CityHttpMethods;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

import java.util.List;

public class CityPresenter extends BasePresenter<CityContract.View> implements
        CityContract.Presenter {

    /**
     * Subscriber for the current city request, kept so that cancel and getInfo can stop an earlier
     * request before a new one starts.
     */
    private ProgressSubscriber getCityInfoSubscriber;

    public CityPresenter() {
        super();
    }

    /**
     * Creates a new ProgressSubscriber bound to the view's context, so a view must be attached
     * before getInfo runs.
     */
    private void createLoginSubscriber() {
        getCityInfoSubscriber = new ProgressSubscriber(new OnGetCityInfoClickListener(), getBaseView().getContext(),
                true);
    }

    /**
     * Called from the activity's onDestroy; does nothing if no request was ever made.
     */
    @Override
    public void cancel() {
        if (getCityInfoSubscriber != null) {
            getCityInfoSubscriber.cancel();
        }
    }

    public List<CityList.City> getCity() {
        return CityListModel.getInstance().getCityList();
    }

    public List<CityList.City> getHistoryCity() {
        return CityListModel.getInstance().getHistoryCity();
    }

    public List<CityList.City> getHotCity() {
        return CityListModel.getInstance().getCityHotList();
    }

    /**
     * Each branch ends with a new subscriber; one that is still subscribed is cancelled first, so
     * the earlier request is stopped before its replacement is created.
     */
    @Override
    public void getInfo() {
        if (getCityInfoSubscriber == null) {
            createLoginSubscriber();
        } else if (getCityInfoSubscriber.isUnsubscribed()) {
            createLoginSubscriber();
        } else {
            getCityInfoSubscriber.cancel();
            createLoginSubscriber();
        }
        // An empty cached list means a fetch is needed. Otherwise the view redraws from the model
        // with no network call, and redraws the location section only when the located city id is
        // nonzero.
        if (CityListModel.getInstance().getCityList().size() == 0) {
            CityHttpMethods.getInstance().getCity(getCityInfoSubscriber);
        } else {
            getBaseView().updateHotInfo();
            getBaseView().updateDefaultInfo();
            getBaseView().updateHistoryInfo();
            if (CityListModel.getInstance().getLocationCityId() != 0) {
                getBaseView().updateLocationInfo();
            }
        }
    }

    public CityList.City getLoactionCity() {
        return CityListModel.getInstance().getLocationCity();
    }

    public CityList.City getMyCity() {
        return CityListModel.getInstance().getMyCity();
    }

    /**
     * Stores the located name and redraws the location section. If no user city is set yet, the
     * located city becomes the user's city and history is refreshed; otherwise the view is asked
     * for a tip when the model's isUpdateLoaction check returns true for this name.
     */
    @Override
    public void isUpdateLocation(String city) {
        CityListModel.getInstance().setLocationCity(city);
        getBaseView().updateLocationInfo();

        if (CityListModel.getInstance().isMyCityNull()) {
            updateMyCity(CityListModel.getInstance().getLocationCity());
            getBaseView().updateHistoryInfo();
        } else if (CityListModel.getInstance().isUpdateLoaction(city)) {
            getBaseView().updateMyCityTip();
        }
    }

    public void updateMyCity(CityList.City city) {
        CityListModel.getInstance().updateMyCity(city);
    }

    private class OnGetCityInfoClickListener implements SubscriberOnNextListener<List<CityList>> {
        @Override
        public void onCompleted() {
            getBaseView().updateHotInfo();
            getBaseView().updateDefaultInfo();
            getBaseView().updateHistoryInfo();
        }

        @Override
        public void onError(String code, String msg) {
            // Shows the view's error screen; a reload from it returns here through the activity's
            // onErrorReload and getInfo.
            getBaseView().showErrorView();
        }

        /**
         * The list is saved here and the redraw happens in onCompleted, so the view reads the data
         * only after it has been stored.
         */
        @Override
        public void onNext(List<CityList> info) {
            getBaseView().hideErrorView();
            CityListModel.getInstance().setCityList(info);
        }
    }
}
