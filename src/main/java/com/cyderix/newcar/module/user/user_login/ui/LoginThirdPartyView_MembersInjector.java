/*
 * Dagger members injector that sets LoginThirdPartyView's presenter field from a Provider of
 * ThirdPartyPresenter; injectMembers works on an already constructed view.
 */
package com.cyderix.newcar.module.user.user_login.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyderix.newcar.module.user.user_login.presenter.ThirdPartyPresenter;

public final class LoginThirdPartyView_MembersInjector implements MembersInjector<LoginThirdPartyView> {
  private final Provider<ThirdPartyPresenter> presenterProvider;

  public LoginThirdPartyView_MembersInjector(
      Provider<ThirdPartyPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginThirdPartyView> create(
      Provider<ThirdPartyPresenter> presenterProvider) {  
      return new LoginThirdPartyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginThirdPartyView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether views share a presenter depends on how the
    // provider is bound.
    instance.presenter = presenterProvider.get();
    
  }

  /**
   * Sets only this field, without the null check in injectMembers; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectPresenter(LoginThirdPartyView instance, Provider<ThirdPartyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
