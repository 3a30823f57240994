/*
 * Sets JdWebActivity's package-visible presenter field from the provider given at creation. Each
 * injectMembers call asks that provider again, so whether the activity gets a fresh presenter or a
 * shared one depends on the provider.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;

/**
 * Dagger members injector of JdWebActivity: sets its JdPresenter.
 */
public final class JdWebActivity_MembersInjector implements MembersInjector<JdWebActivity> {
  private final Provider<JdPresenter> presenterProvider;

  public JdWebActivity_MembersInjector(Provider<JdPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JdWebActivity> create(Provider<JdPresenter> presenterProvider) {
      return new JdWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JdWebActivity instance) {
    // A null activity fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
