package com.cyderix.newcar.search;

import c.a.b_2;
import c.a.c_2;
import c.a_2;

import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity_MembersInjector;
import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class DaggerChooseCarTypeDeps implements ChooseCarTypeDeps{
    private a_2<ChooseCarTypeActivity> chooseCarTypeActivityMembersInjector;
    private javax.a.a_2<ChooseCarTypePresenter> providesChooseCarTypeModelProvider;

    private DaggerChooseCarTypeDeps(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.providesChooseCarTypeModelProvider = c_2.a(ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory.create(builder.chooseCarTypeModule));

        this.chooseCarTypeActivityMembersInjector =
                ChooseCarTypeActivity_MembersInjector.create(providesChooseCarTypeModelProvider);
    }

    @Override
    public void inject(ChooseCarTypeActivity activity) {
        chooseCarTypeActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChooseCarTypeModule chooseCarTypeModule;

        private Builder() {
        }

        public ChooseCarTypeDeps build() {
            if (chooseCarTypeModule == null) {
                throw new IllegalStateException(ChooseCarTypeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChooseCarTypeDeps(this);
        }

        public Builder chooseCarTypeModule(ChooseCarTypeModule chooseCarTypeModule) {
            this.chooseCarTypeModule = b_2.a(chooseCarTypeModule);
            return this;
        }
    }
}
