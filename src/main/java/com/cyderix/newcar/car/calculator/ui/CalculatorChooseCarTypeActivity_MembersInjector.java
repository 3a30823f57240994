/*
 * Sets the activity's presenter field from a Provider, taking a new value from the provider on
 * each injection. create wraps a provider in an injector, and the static helper does the same
 * assignment without the null-instance check.
 */
package com.cyderix.newcar.car.calculator.ui;

import dagger.MembersInjector;

import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;

public final class CalculatorChooseCarTypeActivity_MembersInjector
    implements MembersInjector<CalculatorChooseCarTypeActivity> {
  private final javax.inject.Provider<CalculatorChooseCarTypePresenter>
      mChooseCarTypePresenterProvider;

  public CalculatorChooseCarTypeActivity_MembersInjector(
      javax.inject.Provider<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    // The assert only runs with JVM assertions enabled. Otherwise a null provider is stored and
    // fails on the first get.
    assert mChooseCarTypePresenterProvider != null;
    this.mChooseCarTypePresenterProvider = mChooseCarTypePresenterProvider;
  }

  public static MembersInjector<CalculatorChooseCarTypeActivity> create(
      javax.inject.Provider<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    return new CalculatorChooseCarTypeActivity_MembersInjector(
        mChooseCarTypePresenterProvider);
  }

  @Override
  public void injectMembers(CalculatorChooseCarTypeActivity instance) {
    // A null activity fails fast with a clear message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }

  public static void injectMChooseCarTypePresenter(
      CalculatorChooseCarTypeActivity instance,
      javax.inject.Provider<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }
}
