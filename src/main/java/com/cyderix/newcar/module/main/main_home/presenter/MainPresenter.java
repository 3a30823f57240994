/*
 * Keeps the user's chosen city in step with the located city through the shared CityListModel
 * singleton and tells the bound view what changed. isUpdateLocation stores the located province
 * and refreshes the location display. It then makes the located city the chosen one when none is
 * set, or asks the view for a tip when isUpdateLoaction returns true.
 */
package com.cyderix.newcar.module.main.main_home.presenter;

import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.module.main.main_home.contract.MainContract;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void cancel() {

    }

    //获取当前使用的城市
    public CityList.City getMyCity() {
        return CityListModel.getInstance().getMyCity();
    }

    public boolean isMyCityNull() {
        return CityListModel.getInstance().isMyCityNull();
    }

    @Override
    public void isUpdateLocation(String province) {
        CityListModel.getInstance().setLocationCity(province);
        getBaseView().updateLocationInfo();

        // Runs after setLocationCity, so on the first fix with no chosen city yet the located city
        // is adopted as the chosen one and no tip is shown.
        if (CityListModel.getInstance().isMyCityNull()) {
            updateMyCity(CityListModel.getInstance().getLocationCity()); //定位成功时，若MyCity无定义，则默认定位城市为MyCity
        } else if (CityListModel.getInstance().isUpdateLoaction(province)) {
            getBaseView().updateMyCityTip();
        }
    }

    //更新当前使用的城市信息 -- 默认定位城市
    public void updateMyCity() {
        updateMyCity(CityListModel.getInstance().getLocationCity());
    }

    //更新当前使用的城市信息 -- 根据选择的城市进行更新
    public void updateMyCity(CityList.City city) {
        CityListModel.getInstance().updateMyCity(city);
    }
}
