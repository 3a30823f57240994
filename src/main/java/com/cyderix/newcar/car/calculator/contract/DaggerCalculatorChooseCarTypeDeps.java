/*
 * Wires the car-type page by building a presenter provider from the module and handing it to a
 * members injector that fills the activity's fields. Callers get a Builder, must set the module
 * before calling build, and then call inject on the activity.
 */
package com.cyderix.newcar.car.calculator.contract;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.car.calculator.model.CalculatorChooseCarTypeModule;
import com.cyderix.newcar.car.calculator.model.CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory;
import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;
import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarTypeActivity;
import com.cyderix.newcar.car.calculator.ui.CalculatorChooseCarTypeActivity_MembersInjector;

public final class DaggerCalculatorChooseCarTypeDeps implements CalculatorChooseCarTypeDeps {
  private javax.inject.Provider<CalculatorChooseCarTypePresenter> providesChooseCarTypeModelProvider;

  private MembersInjector<CalculatorChooseCarTypeActivity> calculatorChooseCarTypeActivityMembersInjector;

  private DaggerCalculatorChooseCarTypeDeps(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck wraps the factory, so the presenter is created once per component and every
    // later request returns that same instance.
    this.providesChooseCarTypeModelProvider = DoubleCheck.provider(CalculatorChooseCarTypeModule_ProvidesChooseCarTypeModelFactory.create(builder.calculatorChooseCarTypeModule));

    // The injector reads from the memoized provider, so every inject call on this component
    // receives the same presenter.
    this.calculatorChooseCarTypeActivityMembersInjector = CalculatorChooseCarTypeActivity_MembersInjector.create(providesChooseCarTypeModelProvider);
  }

  @Override
  public void inject(CalculatorChooseCarTypeActivity calculatorChooseCarTypeActivity) {
    calculatorChooseCarTypeActivityMembersInjector.injectMembers(calculatorChooseCarTypeActivity);
  }

  public static final class Builder {
    private CalculatorChooseCarTypeModule calculatorChooseCarTypeModule;

    private Builder() {
    }

    public CalculatorChooseCarTypeDeps build() {
      // build fails at once with IllegalStateException when no module was set, because the factory
      // cannot supply a presenter without one.
      if (calculatorChooseCarTypeModule == null) {
        throw new IllegalStateException(CalculatorChooseCarTypeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalculatorChooseCarTypeDeps(this);
    }

    public Builder calculatorChooseCarTypeModule(CalculatorChooseCarTypeModule calculatorChooseCarTypeModule) {
      // A null module is rejected here with an exception instead of waiting for build.
      this.calculatorChooseCarTypeModule = Preconditions.checkNotNull(calculatorChooseCarTypeModule);
      return this;
    }
  }
}
