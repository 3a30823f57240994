/*
 * Wraps SearchModule's presenter method as a Dagger Factory that calls the module on every get.
 */
package com.cyderix.newcar.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.search.presenter.SearchBarPresenter;

public final class SearchModule_ProvidesSearchModelFactory implements Factory<SearchBarPresenter> {
    private final SearchModule module;

    public SearchModule_ProvidesSearchModelFactory(SearchModule module) {
        // This check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<SearchBarPresenter> create(SearchModule module) {
        return new SearchModule_ProvidesSearchModelFactory(module);
    }

    @Override
    public SearchBarPresenter get() {
        // A null presenter from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
