/*
 * Supplies AppVersionPresenter objects, constructing a new one with no arguments on every call.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;

public class AppVersionModule {
    public AppVersionPresenter providesAppVersionModel() {
        return new AppVersionPresenter();
    }
}
