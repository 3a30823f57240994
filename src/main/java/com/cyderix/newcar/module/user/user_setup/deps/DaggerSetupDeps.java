package com.cyderix.newcar.module.user.user_setup.deps;

import c.a.b_2;
import c.a.c_2;

import com.cyderix.newcar.module.user.user_login.presenter.LogOutPresenter;
import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.presenter.AppVersionPresenter;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;
import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity_MembersInjector;

import javax.a.a_2;

public final class DaggerSetupDeps implements SetupDeps {
  private a_2<SetupContract.ISetupModel> providesSetupModelProvider;
  private a_2<SetupPresenter> providesSetupPresenterProvider;
  private a_2<AppVersionPresenter> providesAppVersionModelProvider;
  private a_2<LogOutPresenter> providesLogOutModelProvider;
  private c.a_2<SetupActivity> setupActivityMembersInjector;

  private DaggerSetupDeps(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SetupDeps create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesSetupModelProvider =
        c_2.a(
            SetupModule_ProvidesSetupModelFactory.create(builder.setupModule));

    this.providesSetupPresenterProvider =
        c_2.a(
            SetupModule_ProvidesSetupPresenterFactory.create(
                builder.setupModule, providesSetupModelProvider));

    this.providesAppVersionModelProvider =
        c_2.a(
            AppVersionModule_ProvidesAppVersionModelFactory.create(
                builder.appVersionModule));

    this.providesLogOutModelProvider =
        c_2.a(
            LogOutModule_ProvidesLogOutModelFactory.create(
                builder.logOutModule));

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
      this.setupModule = b_2.a(setupModule);
      return this;
    }

    public Builder appVersionModule(AppVersionModule appVersionModule) {
      this.appVersionModule = b_2.a(appVersionModule);
      return this;
    }

    public Builder logOutModule(LogOutModule logOutModule) {
      this.logOutModule = b_2.a(logOutModule);
      return this;
    }
  }
}
