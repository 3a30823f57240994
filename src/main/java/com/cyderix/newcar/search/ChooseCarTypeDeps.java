/*
 * Component contract whose inject call supplies a ChooseCarTypeActivity with its dependencies.
 */
package com.cyderix.newcar.search;

import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;

public interface ChooseCarTypeDeps {
    void inject(ChooseCarTypeActivity activity);
}
