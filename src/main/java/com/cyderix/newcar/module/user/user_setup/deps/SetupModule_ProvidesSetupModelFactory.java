package com.cyderix.newcar.module.user.user_setup.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;

public final class SetupModule_ProvidesSetupModelFactory
        implements a_2<SetupContract.ISetupModel> {
    private final SetupModule module;

    public SetupModule_ProvidesSetupModelFactory(SetupModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SetupContract.ISetupModel get() {
        return b_2.a(
                module.providesSetupModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<SetupContract.ISetupModel> create(SetupModule module) {
        return new SetupModule_ProvidesSetupModelFactory(module);
    }
}
