/*
 * Wraps JdWebModule.providesJdModel as a provider, calling the module on each get() with no
 * caching of its own.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;

public final class JdWebModule_ProvidesJdModelFactory implements Factory<JdContract.IJdModel> {

    private final JdWebModule module;

    public JdWebModule_ProvidesJdModelFactory(JdWebModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<JdContract.IJdModel> create(JdWebModule module) {
        return new JdWebModule_ProvidesJdModelFactory(module);
    }


    @Override
    public JdContract.IJdModel get() {
        // If the module returns null, checkNotNull throws NullPointerException with this message,
        // so callers never receive a null model.
        return Preconditions.checkNotNull(
                module.providesJdModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
