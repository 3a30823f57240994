package com.cyderix.newcar.module.user.user_setup.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;

public final class AppVersionModule_ProvidesAppVersionModelFactory
        implements a_2<AppVersionPresenter> {
    private final AppVersionModule module;

    public AppVersionModule_ProvidesAppVersionModelFactory(AppVersionModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppVersionPresenter get() {
        return b_2.a(
                module.providesAppVersionModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<AppVersionPresenter> create(AppVersionModule module) {
        return new AppVersionModule_ProvidesAppVersionModelFactory(module);
    }
}
