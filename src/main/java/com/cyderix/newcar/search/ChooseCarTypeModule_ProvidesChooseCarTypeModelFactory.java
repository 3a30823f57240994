package com.cyderix.newcar.search;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory implements a_2<ChooseCarTypePresenter> {
    private final ChooseCarTypeModule module;

    public ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(ChooseCarTypeModule module) {
        assert module != null;
        this.module = module;
    }

    public static a_2<ChooseCarTypePresenter> create(ChooseCarTypeModule module) {
        return new ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(module);
    }

    @Override
    public ChooseCarTypePresenter get() {
        return b_2.a(module.providesChooseCarTypeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
