/*
 * Adapts AppVersionModule to Dagger's Factory interface, so DaggerSetupDeps can get
 * AppVersionPresenter objects through a Provider.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;

public final class AppVersionModule_ProvidesAppVersionModelFactory
        implements Factory<AppVersionPresenter> {
    private final AppVersionModule module;

    public AppVersionModule_ProvidesAppVersionModelFactory(AppVersionModule module) {
        // This check runs only when the runtime has assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public AppVersionPresenter get() {
        // Calls the module on each get, so a single shared instance comes only from the
        // DoubleCheck wrapper in DaggerSetupDeps; a null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.providesAppVersionModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppVersionPresenter> create(AppVersionModule module) {
        return new AppVersionModule_ProvidesAppVersionModelFactory(module);
    }
}
