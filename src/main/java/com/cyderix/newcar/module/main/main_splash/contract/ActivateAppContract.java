/*
 * Pairs an empty view with a presenter whose only call, activateApp, takes the
 * timestamp-and-signature parameters sent to the activation endpoint.
 */
package com.cyderix.newcar.module.main.main_splash.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.main.main_splash.data.ActivityAppParam;

public interface ActivateAppContract {

    interface View extends BaseViewListener {

    }

    interface Presenter extends BasePresenterListener {

        void activateApp(ActivityAppParam activityAppParam);

    }

}
