/*
 * Supplies LogOutPresenter objects, constructing a new one with no arguments on every call.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;

public class LogOutModule {
    public LogOutPresenter providesLogOutModel() {
        return new LogOutPresenter();
    }
}
