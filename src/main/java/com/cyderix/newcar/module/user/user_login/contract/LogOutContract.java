/*
 * Pairs the presenter's logOut call with the view callback logOutSuc, which reports that the log
 * out succeeded.
 */
package com.cyderix.newcar.module.user.user_login.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface LogOutContract {

    interface Presenter extends BasePresenterListener{

        void logOut();

    }
    interface View extends BaseViewListener{

        void logOutSuc();

    }
}
