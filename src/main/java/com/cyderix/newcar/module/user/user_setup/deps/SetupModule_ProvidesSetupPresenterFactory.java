/*
 * Builds a SetupPresenter by first pulling an ISetupModel from the provider it holds and passing
 * it to SetupModule.providesSetupPresenter. DaggerSetupDeps supplies that provider already
 * memoized, so the presenter receives the component's single model rather than a fresh one.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;

public final class SetupModule_ProvidesSetupPresenterFactory
        implements Factory<SetupPresenter> {
    private final SetupModule module;
    /**
     * Held as a provider rather than a model, so the model is only fetched when a presenter is
     * actually requested.
     */
    private final javax.inject.Provider<SetupContract.ISetupModel>
            setupModelProvider;

    public SetupModule_ProvidesSetupPresenterFactory(
            SetupModule module, javax.inject.Provider<SetupContract.ISetupModel> setupModelProvider) {
        // Both asserts run only with assertions enabled; otherwise a null module or provider
        // surfaces as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert setupModelProvider != null;
        this.setupModelProvider = setupModelProvider;
    }

    @Override
    public SetupPresenter get() {
        // The model's get runs first, then the module; a null presenter throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesSetupPresenter(setupModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetupPresenter> create(
            SetupModule module, javax.inject.Provider<SetupContract.ISetupModel> setupModelProvider) {
        return new SetupModule_ProvidesSetupPresenterFactory(module, setupModelProvider);
    }
}
