/*
 * Wraps JdWebModule.providesJdWebModel as a provider: each get() first asks the model provider for
 * a model, then asks the module for a presenter built on it, with no caching here.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;

public final class JdWebModule_ProvidesJdWebModelFactory implements Factory<JdPresenter> {
    private final JdWebModule module;
    private final javax.inject.Provider<JdContract.IJdModel> jdModelProvider;

    /**
     * The asserts only run when assertions are enabled, so null arguments otherwise go unnoticed
     * until get() is called.
     */
    public JdWebModule_ProvidesJdWebModelFactory(JdWebModule module, javax.inject.Provider<JdContract.IJdModel> jdModelProvider) {
        assert module != null;
        this.module = module;
        assert jdModelProvider != null;
        this.jdModelProvider = jdModelProvider;
    }

    public static Factory<JdPresenter> create(JdWebModule module, javax.inject.Provider<JdContract.IJdModel> jdModelProvider) {
        return new JdWebModule_ProvidesJdWebModelFactory(module, jdModelProvider);
    }

    @Override
    public JdPresenter get() {
        // Whether successive presenters share one model depends on jdModelProvider; under a
        // DoubleCheck wrapper they do, under a plain factory each gets a new one.
        return Preconditions.checkNotNull(
                module.providesJdWebModel(jdModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
