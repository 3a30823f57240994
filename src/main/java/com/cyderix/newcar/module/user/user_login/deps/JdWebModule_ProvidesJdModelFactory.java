package com.cyderix.newcar.module.user.user_login.deps;

import c.a.a_2;
import c.a.b_2;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;

public final class JdWebModule_ProvidesJdModelFactory implements a_2<JdContract.IJdModel> {

    private final JdWebModule module;

    public JdWebModule_ProvidesJdModelFactory(JdWebModule module) {
        assert module != null;
        this.module = module;
    }

    public static a_2<JdContract.IJdModel> create(JdWebModule module) {
        return new JdWebModule_ProvidesJdModelFactory(module);
    }


    @Override
    public JdContract.IJdModel get() {
        return b_2.a(
                module.providesJdModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
