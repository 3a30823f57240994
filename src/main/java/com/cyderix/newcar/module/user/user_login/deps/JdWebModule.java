/*
 * Supplies the JD web objects: each call returns a new JdModel, or a new JdPresenter built on the
 * model passed in; any caching happens in the provider that calls these.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.model.JdModel;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;

public class JdWebModule {

    public JdContract.IJdModel providesJdModel() {
        return new JdModel();
    }

    public JdPresenter providesJdWebModel(JdContract.IJdModel model) {
        return new JdPresenter(model);
    }
}
