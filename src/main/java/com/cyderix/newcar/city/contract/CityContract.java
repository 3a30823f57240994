/*
 * Declares the MVP pair for the city screen. The presenter loads data through getInfo and checks
 * location changes. The view redraws each section or toggles an error view.
 */
package com.cyderix.newcar.city.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface CityContract {

    interface View extends BaseViewListener {

        void updateLocationInfo();

        void updateMyCityTip();

        void updateDefaultInfo();

        void updateHotInfo();

        void updateHistoryInfo();

        void showErrorView();

        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener {

        void getInfo();

        void isUpdateLocation(String newCityName);
    }

}
