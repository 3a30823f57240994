/*
 * Supplies the activity's presenter field from a Dagger Provider. The constructor or create stores
 * the provider, and injectMembers calls get() on it once per call and assigns the result to
 * mChooseCarTypePresenter.
 */
package com.cyderix.newcar.search.activity;

import dagger.MembersInjector;

import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class ChooseCarTypeActivity_MembersInjector implements MembersInjector<ChooseCarTypeActivity> {
  private final javax.inject.Provider<ChooseCarTypePresenter> mChooseCarTypePresenterProvider;

  public ChooseCarTypeActivity_MembersInjector(javax.inject.Provider<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get().
    assert mChooseCarTypePresenterProvider != null;
    this.mChooseCarTypePresenterProvider = mChooseCarTypePresenterProvider;
  }

  public static MembersInjector<ChooseCarTypeActivity> create(javax.inject.Provider<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    return new ChooseCarTypeActivity_MembersInjector(mChooseCarTypePresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCarTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so its scope decides whether the activity
    // receives a shared or a fresh presenter.
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers for a given instance, without the null check on
   * the instance.
   */
  public static void injectMChooseCarTypePresenter(ChooseCarTypeActivity instance, javax.inject.Provider<ChooseCarTypePresenter> mChooseCarTypePresenterProvider) {
    instance.mChooseCarTypePresenter = mChooseCarTypePresenterProvider.get();
  }
}
