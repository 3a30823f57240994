package com.cyderix.newcar.car.calculator.ui;

import c.a_2;

import com.cyderix.newcar.car.calculator.presenter.CalculatorChooseCarTypePresenter;

public final class CalculatorChooseCarTypeActivity_MembersInjector
    implements a_2<CalculatorChooseCarTypeActivity> {
  private final javax.a.a_2<CalculatorChooseCarTypePresenter>
      mChooseCarTypePresenterProvider;

  public CalculatorChooseCarTypeActivity_MembersInjector(
      javax.a.a_2<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    assert mChooseCarTypePresenterProvider != null;
    this.mChooseCarTypePresenterProvider = mChooseCarTypePresenterProvider;
  }

  public static a_2<CalculatorChooseCarTypeActivity> create(
      javax.a.a_2<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    return new CalculatorChooseCarTypeActivity_MembersInjector(
        mChooseCarTypePresenterProvider);
  }

  @Override
  public void injectMembers(CalculatorChooseCarTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }

  public static void injectMChooseCarTypePresenter(
      CalculatorChooseCarTypeActivity instance,
      javax.a.a_2<CalculatorChooseCarTypePresenter>
          mChooseCarTypePresenterProvider) {
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }
}
