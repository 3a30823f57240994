/*
 * Wraps ChooseCarTypeModule in Dagger's Factory interface so the component can get presenters
 * through a provider.
 */
package com.cyderix.newcar.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory implements Factory<ChooseCarTypePresenter> {
    private final ChooseCarTypeModule module;

    public ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(ChooseCarTypeModule module) {
        // This check runs only when assertions are enabled; otherwise a null module fails later,
        // inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<ChooseCarTypePresenter> create(ChooseCarTypeModule module) {
        return new ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(module);
    }

    @Override
    public ChooseCarTypePresenter get() {
        // Each call asks the module again, and a null presenter throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.providesChooseCarTypeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
