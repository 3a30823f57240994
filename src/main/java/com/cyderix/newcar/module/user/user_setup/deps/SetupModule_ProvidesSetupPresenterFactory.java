package com.cyderix.newcar.module.user.user_setup.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;

public final class SetupModule_ProvidesSetupPresenterFactory
        implements a_2<SetupPresenter> {
    private final SetupModule module;
    private final javax.a.a_2<SetupContract.ISetupModel>
            setupModelProvider;

    public SetupModule_ProvidesSetupPresenterFactory(
            SetupModule module, javax.a.a_2<SetupContract.ISetupModel> setupModelProvider) {
        assert module != null;
        this.module = module;
        assert setupModelProvider != null;
        this.setupModelProvider = setupModelProvider;
    }

    @Override
    public SetupPresenter get() {
        return b_2.a(
                module.providesSetupPresenter(setupModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<SetupPresenter> create(
            SetupModule module, javax.a.a_2<SetupContract.ISetupModel> setupModelProvider) {
        return new SetupModule_ProvidesSetupPresenterFactory(module, setupModelProvider);
    }
}
