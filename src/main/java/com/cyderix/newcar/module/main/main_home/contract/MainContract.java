package com.cyderix.newcar.module.main.main_home.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

/**Main首页接口
 */
public interface MainContract {

    interface View extends BaseViewListener {
        void updateMyCityTip();
        void updateLocationInfo();
    }

    interface Presenter extends BasePresenterListener {
        void isUpdateLocation(String city);
    }
}
