/*
 * Builds the object graph for SetupActivity. The Builder collects three modules and creates a
 * default for any that was not supplied. The constructor then wires each module's factory into a
 * DoubleCheck provider and hands the SetupPresenter, AppVersionPresenter and LogOutPresenter
 * providers to SetupActivity_MembersInjector. inject passes an activity to that injector. Because
 * every provider is wrapped in DoubleCheck, one DaggerSetupDeps hands out one instance of each
 * model and presenter for its whole life.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerSetupDeps implements SetupDeps {
  private Provider<SetupContract.ISetupModel> providesSetupModelProvider;
  private Provider<SetupPresenter> providesSetupPresenterProvider;
  private Provider<AppVersionPresenter> providesAppVersionModelProvider;
  private Provider<LogOutPresenter> providesLogOutModelProvider;
  private dagger.MembersInjector<SetupActivity> setupActivityMembersInjector;

  private DaggerSetupDeps(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so all three modules are the default no-argument
   * ones.
   */
  public static SetupDeps create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter provider because that factory receives this provider; the
    // single memoized SetupModel is therefore the one the SetupPresenter is built with.
    this.providesSetupModelProvider =
        DoubleCheck.provider(
            SetupModule_ProvidesSetupModelFactory.create(builder.setupModule));

    this.providesSetupPresenterProvider =
        DoubleCheck.provider(
            SetupModule_ProvidesSetupPresenterFactory.create(
                builder.setupModule, providesSetupModelProvider));

    // DoubleCheck memoizes: the first get calls the factory, and every later get returns that same
    // AppVersionPresenter.
    this.providesAppVersionModelProvider =
        DoubleCheck.provider(
            AppVersionModule_ProvidesAppVersionModelFactory.create(
                builder.appVersionModule));

    this.providesLogOutModelProvider =
        DoubleCheck.provider(
            LogOutModule_ProvidesLogOutModelFactory.create(
                builder.logOutModule));

    // Built last because it needs all three presenter providers already assigned; assigning them
    // after this would pass nulls into the injector.
    this.setupActivityMembersInjector =
        SetupActivity_MembersInjector.create(
            providesSetupPresenterProvider,
            providesAppVersionModelProvider,
            providesLogOutModelProvider);
  }

  @Override
  public void inject(SetupActivity activity) {
    setupActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SetupModule setupModule;
    private AppVersionModule appVersionModule;
    private LogOutModule logOutModule;

    private Builder() {}

    /**
     * Each module left unset is replaced by a new default here, so the factories never receive a
     * null module from build.
     */
    public SetupDeps build() {
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (appVersionModule == null) {
        this.appVersionModule = new AppVersionModule();
      }
      if (logOutModule == null) {
        this.logOutModule = new LogOutModule();
      }
      return new DaggerSetupDeps(this);
    }

    public Builder setupModule(SetupModule setupModule) {
      // Rejects null at once with NullPointerException rather than letting build substitute a
      // default later.
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder appVersionModule(AppVersionModule appVersionModule) {
      this.appVersionModule = Preconditions.checkNotNull(appVersionModule);
      return this;
    }

    public Builder logOutModule(LogOutModule logOutModule) {
      this.logOutModule = Preconditions.checkNotNull(logOutModule);
      return this;
    }
  }
}
