/*
 * Fills SetupActivity's three presenter fields from providers. The constructor stores one provider
 * per field, injectMembers reads all three into a non-null activity, and each static inject method
 * sets a single field. The activity's fields must stay non-private within this package for these
 * assignments to work.
 */
package com.cyderix.newcar.module.user.user_setup.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;

public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  private final Provider<SetupPresenter> presenterProvider;
  private final Provider<AppVersionPresenter> appPresenterProvider;
  private final Provider<LogOutPresenter> logOutPresenterProvider;

  public SetupActivity_MembersInjector(Provider<SetupPresenter> presenterProvider,
                                       Provider<AppVersionPresenter> appPresenterProvider,
                                       Provider<LogOutPresenter> logOutPresenterProvider) {
    // assert runs only when assertions are enabled. Otherwise a null provider passes here and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appPresenterProvider != null;
    this.appPresenterProvider = appPresenterProvider;
    assert logOutPresenterProvider != null;
    this.logOutPresenterProvider = logOutPresenterProvider;
  }

  public static MembersInjector<SetupActivity> create(Provider<SetupPresenter> presenterProvider,
                                                      Provider<AppVersionPresenter> appPresenterProvider,
                                                      Provider<LogOutPresenter> logOutPresenterProvider) {
    return new SetupActivity_MembersInjector(presenterProvider, appPresenterProvider, logOutPresenterProvider);
  }

  @Override
  public void injectMembers(SetupActivity instance) {
    // A null activity fails at once with a clear message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() on each provider again, so whether instances are shared between
    // activities depends on how the providers are set up.
    instance.presenter = presenterProvider.get();
    instance.appPresenter = appPresenterProvider.get();
    instance.logOutPresenter = logOutPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other two unchanged.
   */
  public static void injectPresenter(SetupActivity instance, Provider<SetupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppPresenter(SetupActivity instance, Provider<AppVersionPresenter> appPresenterProvider) {
    instance.appPresenter = appPresenterProvider.get();
  }

  public static void injectLogOutPresenter(SetupActivity instance, Provider<LogOutPresenter> logOutPresenterProvider) {
    instance.logOutPresenter = logOutPresenterProvider.get();
  }
}
