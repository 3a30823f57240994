/*
 * Pairs an empty view with a presenter exposing one parameterless getInfo call for home dynamic
 * entries.
 */
package com.cyderix.newcar.module.main.main_splash.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface HomeDynamicContract {

    interface View extends BaseViewListener {

    }

    interface Presenter extends BasePresenterListener {

        void getInfo();

    }

}
