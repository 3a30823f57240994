/*
 * Dagger members injector that fills LoginActivity's loginPresenter field from a Provider of
 * LoginContract.ILoginPresenter. create wraps the provider, and injectMembers works on an already
 * constructed activity.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.ILoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginContract.ILoginPresenter> loginPresenterProvider) {  
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.ILoginPresenter> loginPresenterProvider) {  
      return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is bound.
    instance.loginPresenter = loginPresenterProvider.get();
    
  }

  /**
   * Sets only this field, without the null check above; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectLoginPresenter(LoginActivity instance, Provider<LoginContract.ILoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
