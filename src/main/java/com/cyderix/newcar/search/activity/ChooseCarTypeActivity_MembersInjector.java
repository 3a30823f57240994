package com.cyderix.newcar.search.activity;

import c.a_2;

import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class ChooseCarTypeActivity_MembersInjector implements a_2<ChooseCarTypeActivity> {
  private final javax.a.a_2<ChooseCarTypePresenter> mChooseCarTypePresenterProvider;

  public ChooseCarTypeActivity_MembersInjector(javax.a.a_2<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    assert mChooseCarTypePresenterProvider != null;
    this.mChooseCarTypePresenterProvider = mChooseCarTypePresenterProvider;
  }

  public static a_2<ChooseCarTypeActivity> create(javax.a.a_2<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    return new ChooseCarTypeActivity_MembersInjector(mChooseCarTypePresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCarTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }

  public static void injectMChooseCarTypePresenter(ChooseCarTypeActivity instance, javax.a.a_2<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }
}
