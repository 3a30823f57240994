package com.cyderix.newcar.module.user.user_setup.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;

public final class LogOutModule_ProvidesLogOutModelFactory implements a_2<LogOutPresenter> {
    private final LogOutModule module;

    public LogOutModule_ProvidesLogOutModelFactory(LogOutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LogOutPresenter get() {
        return b_2.a(
                module.providesLogOutModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<LogOutPresenter> create(LogOutModule module) {
        return new LogOutModule_ProvidesLogOutModelFactory(module);
    }
}
