/*
 * Pairs a setup-screen presenter, which starts a fetch on getInfo, with a view that either shows
 * an error or receives a User to display.
 */
package com.cyderix.newcar.module.user.user_setup.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

public interface SetupContract {
    interface Presenter extends BasePresenterListener {
        void getInfo();
    }

    interface View extends BaseViewListener {

        void showErrorView();

        void updateUserInfo(User user);
    }

    /**
     * Has no methods; it only serves as the type SetupModule creates and hands to SetupPresenter.
     */
    interface ISetupModel {

    }
}
