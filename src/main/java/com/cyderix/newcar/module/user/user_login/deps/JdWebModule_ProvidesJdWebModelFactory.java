package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;

public final class JdWebModule_ProvidesJdWebModelFactory implements a_2<JdPresenter> {
    private final JdWebModule module;
    private final javax.a.a_2<JdContract.IJdModel> jdModelProvider;

    public JdWebModule_ProvidesJdWebModelFactory(JdWebModule module, javax.a.a_2<JdContract.IJdModel> jdModelProvider) {
        assert module != null;
        this.module = module;
        assert jdModelProvider != null;
        this.jdModelProvider = jdModelProvider;
    }

    public static a_2<JdPresenter> create(JdWebModule module, javax.a.a_2<JdContract.IJdModel> jdModelProvider) {
        return new JdWebModule_ProvidesJdWebModelFactory(module, jdModelProvider);
    }

    @Override
    public JdPresenter get() {
        return b_2.a(
                module.providesJdWebModel(jdModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
