/*
 * Declares the single injection method that fills a LoginActivity's members.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;

public interface LoginDeps {
    void inject(LoginActivity loginActivity);

}
