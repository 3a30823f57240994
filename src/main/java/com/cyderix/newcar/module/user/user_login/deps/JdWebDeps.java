/*
 * Declares the single injection method that fills a JdWebActivity's members.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity;

public interface JdWebDeps {

    void inject(JdWebActivity jdWebActivity);


}
