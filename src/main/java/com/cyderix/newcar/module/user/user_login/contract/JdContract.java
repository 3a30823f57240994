/*
 * Contract for a login flow. The presenter takes six string parameters, the model turns the same
 * six into an Observable, and the view is asked to close its web activity.
 */
package com.cyderix.newcar.module.user.user_login.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

import rx.Observable;

public interface JdContract {

    interface Presenter extends BasePresenterListener {

        void login(String uuid, String bgNo, String fontNo, String passport, String orderNo, String isv);
    }

    interface View extends BaseViewListener {

        void closeJdWebActivity();
    }

    interface IJdModel {

        Observable getObservable(String uuid, String bgNo, String fontNo, String passport, String orderNo, String isv);
    }
}
