package com.cyderix.newcar.module.user.user_login.deps;

import c.a.b_2;
import c.a.c_2;
import c.a_2;

import com.cyderix.newcar.module.user.user_login.contract.JdContract;
import com.cyderix.newcar.module.user.user_login.presenter.JdPresenter;
import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity;
import com.cyderix.newcar.module.user.user_login.ui.JdWebActivity_MembersInjector;

public  final class DaggerJdWebDeps implements JdWebDeps {

    private a_2<JdWebActivity> jdWebActivityMembersInjector;
    private javax.a.a_2<JdContract.IJdModel> providesJdModelProvider;
    private javax.a.a_2<JdPresenter> providesJdWebModelProvider;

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


    private void initialize(final Builder builder) {

        this.providesJdModelProvider =
                c_2.a(JdWebModule_ProvidesJdModelFactory.create(builder.jdWebModule));

        this.providesJdWebModelProvider =
                c_2.a(
                        JdWebModule_ProvidesJdWebModelFactory.create(
                                builder.jdWebModule, providesJdModelProvider));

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
            if (jdWebModule == null) {
                this.jdWebModule = new JdWebModule();
            }
            return new DaggerJdWebDeps(this);
        }

        public Builder jdWebModule(JdWebModule jdWebModule) {
            this.jdWebModule = b_2.a(jdWebModule);
            return this;
        }
    }
}
