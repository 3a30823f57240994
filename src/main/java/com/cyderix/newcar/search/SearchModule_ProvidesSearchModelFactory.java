package com.cyderix.newcar.search;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.search.presenter.SearchBarPresenter;

public final class SearchModule_ProvidesSearchModelFactory implements a_2<SearchBarPresenter> {
    private final SearchModule module;

    public SearchModule_ProvidesSearchModelFactory(SearchModule module) {
        assert module != null;
        this.module = module;
    }

    public static a_2<SearchBarPresenter> create(SearchModule module) {
        return new SearchModule_ProvidesSearchModelFactory(module);
    }

    @Override
    public SearchBarPresenter get() {
        return b_2.a(module.providesSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
