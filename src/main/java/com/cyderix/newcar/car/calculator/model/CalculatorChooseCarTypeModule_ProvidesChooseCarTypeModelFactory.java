/*
 * Dagger factory that yields the car-type presenter by calling the module's provider method on
 * each get, so every call produces a new presenter. The constructor's assert rejects a null module
 * only when assertions are enabled. get throws a NullPointerException with the given message if
 * the provider returns null.
 */
package com.cyderix.newcar.car.calculator.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;

public final class CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory implements Factory<CalculatorChooseCarTypePresenter>{
    private final CalculatorChooseCarTypeModule module;
    public CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(CalculatorChooseCarTypeModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<CalculatorChooseCarTypePresenter> create(CalculatorChooseCarTypeModule module){
        return new CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory(module);
    }

    @Override
    public CalculatorChooseCarTypePresenter get() {
        return Preconditions.checkNotNull(
                module.providesChooseCarTypeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
