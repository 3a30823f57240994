/*
 * Declares the single operation of the setup component: filling the injected fields of a
 * SetupActivity.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import com.cyderix.newcar.module.user.user_setup.ui.SetupActivity;

public interface SetupDeps {
    void inject(SetupActivity activity);
}
