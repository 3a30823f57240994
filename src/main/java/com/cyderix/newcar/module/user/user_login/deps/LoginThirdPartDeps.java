/*
 * Declares the single injection method that fills a LoginThirdPartyView's members.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.ui.LoginThirdPartyView;

public interface LoginThirdPartDeps {
    void inject(LoginThirdPartyView loginThirdPartyView);

}
