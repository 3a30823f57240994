/*
 * Wires LoginActivity's presenter. Builder.loginModule must be set before build. initialize then
 * chains the module into the model provider, the presenter provider and finally the members
 * injector. inject fills the activity from that chain.
 */
package com.cyderix.newcar.module.user.user_login.deps;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.module.user.user_login.contract.LoginContract;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity_MembersInjector;

/**
 * Dagger component of LoginActivity: injects the login presenter that LoginModule builds from
 * the activity and a LoginModel.
 */
public final class DaggerLoginDeps implements LoginDeps {

    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private javax.inject.Provider<LoginContract.ILoginModel> providesLoginModelProvider;
    private javax.inject.Provider<LoginContract.ILoginPresenter> providesLoginPresenterProvider;

    private DaggerLoginDeps(Builder builder) {
        // Only checked when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck caches the value, so the model is built once per component, and every
        // presenter from it uses that one model.
        this.providesLoginModelProvider =
                DoubleCheck.provider(LoginModule_ProvidesLoginModelFactory.create(builder.loginModule));

        // Also cached, so two injects through the same component get the same presenter. It needs
        // the model provider above, which is why that one is created first.
        this.providesLoginPresenterProvider =
                DoubleCheck.provider(
                        LoginModule_ProvidesLoginPresenterFactory.create(
                                builder.loginModule, providesLoginModelProvider));

        // Created last because it takes the presenter provider built just above.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(providesLoginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    public static final class Builder {
        private LoginModule loginModule;

        private Builder() {
        }

        public LoginDeps build() {
            // Throws IllegalStateException naming the module class. The setter below rejects null
            // through checkNotNull.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginDeps(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }
    }
}
