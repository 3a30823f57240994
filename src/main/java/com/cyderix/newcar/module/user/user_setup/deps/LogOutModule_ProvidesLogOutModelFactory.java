/*
 * Wraps LogOutModule as a Dagger Factory, so DaggerSetupDeps can memoize the LogOutPresenter it
 * returns behind DoubleCheck.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;

public final class LogOutModule_ProvidesLogOutModelFactory implements Factory<LogOutPresenter> {
    private final LogOutModule module;

    public LogOutModule_ProvidesLogOutModelFactory(LogOutModule module) {
        // The module is checked here only when the runtime enables assertions.
        assert module != null;
        this.module = module;
    }

    @Override
    public LogOutPresenter get() {
        // Calls the module afresh on each get; a null return throws NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                module.providesLogOutModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogOutPresenter> create(LogOutModule module) {
        return new LogOutModule_ProvidesLogOutModelFactory(module);
    }
}
