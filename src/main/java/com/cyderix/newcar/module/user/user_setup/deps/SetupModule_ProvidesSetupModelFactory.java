/*
 * Exposes SetupModule.providesSetupModel as a Dagger Factory; DaggerSetupDeps wraps it in
 * DoubleCheck and passes it to the presenter factory.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;

public final class SetupModule_ProvidesSetupModelFactory
        implements Factory<SetupContract.ISetupModel> {
    private final SetupModule module;

    public SetupModule_ProvidesSetupModelFactory(SetupModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SetupContract.ISetupModel get() {
        // Each get asks the module again; if the module returned null, checkNotNull would throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesSetupModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetupContract.ISetupModel> create(SetupModule module) {
        return new SetupModule_ProvidesSetupModelFactory(module);
    }
}
