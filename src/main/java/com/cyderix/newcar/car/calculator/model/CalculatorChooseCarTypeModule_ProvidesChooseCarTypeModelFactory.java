package com.cyderix.newcar.car.calculator.model;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;

public final class CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory implements a_2<CalculatorChooseCarTypePresenter>{
    private final CalculatorChooseCarTypeModule module;
    public CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(CalculatorChooseCarTypeModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static a_2<CalculatorChooseCarTypePresenter> create(CalculatorChooseCarTypeModule module){
        return new CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(module);
    }

    @Override
    public CalculatorChooseCarTypePresenter get() {
        return b_2.a(
                module.providesChooseCarTypeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
