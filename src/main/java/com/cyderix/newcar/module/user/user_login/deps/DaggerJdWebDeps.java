/*
 * Builds the object graph that fills a JdWebActivity's injected members. A Builder collects an
 * optional JdWebModule, build() supplies a default one, and the constructor wires providers in
 * dependency order: a cached model provider, then a cached presenter provider that pulls its model
 * from the first, then the members injector that inject() hands each activity to. Because both
 * providers are wrapped in DoubleCheck, one instance of this class gives the same model and
 * presenter to every activity it injects.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;
import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity;
import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity_MembersInjector;

public  final class DaggerJdWebDeps implements JdWebDeps {

    private MembersInjector<JdWebActivity> jdWebActivityMembersInjector;
    private javax.inject.Provider<JdContract.IJdModel> providesJdModelProvider;
    private javax.inject.Provider<JdPresenter> providesJdWebModelProvider;

    private DaggerJdWebDeps(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static JdWebDeps create() {
        return builder().build();
    }


    /**
     * Order matters here: each provider is built from fields set by the steps above it, so moving
     * a step up would hand a null provider to the next factory.
     */
    private void initialize(final Builder builder) {

        this.providesJdModelProvider =
                DoubleCheck.provider(JdWebModule_ProvidesJdModelFactory.create(builder.jdWebModule));

        // The presenter factory receives the cached model provider, not the raw factory, so every
        // presenter request reuses the one model created on the first call.
        this.providesJdWebModelProvider =
                DoubleCheck.provider(
                        JdWebModule_ProvidesJdWebModelFactory.create(
                                builder.jdWebModule, providesJdModelProvider));

        // The injector holds only the presenter provider; injectMembers pulls a presenter from it
        // for each activity passed to inject().
        this.jdWebActivityMembersInjector =
                JdWebActivity_MembersInjector.create(providesJdWebModelProvider);
    }

    @Override
    public void inject(JdWebActivity jdWebActivity) {
        jdWebActivityMembersInjector.injectMembers(jdWebActivity);
    }

    public static final class Builder {
        private JdWebModule jdWebModule;

        private Builder() {
        }

        public JdWebDeps build() {
            // Leaving jdWebModule unset is allowed; a fresh JdWebModule is created here, so
            // create() needs no setup.
            if (jdWebModule == null) {
                this.jdWebModule = new JdWebModule();
            }
            return new DaggerJdWebDeps(this);
        }

        public Builder jdWebModule(JdWebModule jdWebModule) {
            // Passing null throws NullPointerException at once rather than falling back to the
            // default module in build().
            this.jdWebModule = Preconditions.checkNotNull(jdWebModule);
            return this;
        }
    }
}
