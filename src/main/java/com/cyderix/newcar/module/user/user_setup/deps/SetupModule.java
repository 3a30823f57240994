/*
 * Creates the setup model and builds a SetupPresenter around whatever model it is handed;
 * DaggerSetupDeps reaches both methods through their factories.
 */
package com.cyderix.newcar.module.user.user_setup.deps;

import com.cyderix.newcar.module.user.user_setup.contract.SetupContract;
import com.cyderix.newcar.module.user.user_setup.model.SetupModel;
import com.cyderix.newcar.module.user.user_setup.presenter.SetupPresenter;

/**
 * 通过此方式为 SetupPresent 提供 ISetupModel 对象
 */
public class SetupModule {

    /**
     * Returns a new SetupModel on every call; only the DoubleCheck provider makes it one instance
     * per component.
     */
    public SetupContract.ISetupModel providesSetupModel() {
        return new SetupModel();
    }

    /**
     * 为 SetupPresenter 提供 ISetupModel，返回 SetupPresenter
     */
    public SetupPresenter providesSetupPresenter(SetupContract.ISetupModel setupModel) {
        return new SetupPresenter(setupModel);
    }
}
