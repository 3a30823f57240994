/*
 * Builds the dependency graph for ChooseCarTypeActivity. The Builder takes the required
 * ChooseCarTypeModule, initialize wires a caching presenter provider into the activity's members
 * injector, and inject hands the activity to that injector. chooseCarTypeModule must be called
 * before build, or build throws.
 */
package com.cyderix.newcar.search;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.search.activity.ChooseCarTypeActivity;
import com.cyderix.newcar.search.activity.ChooseCarTypeActivity_MembersInjector;
import com.cyderix.newcar.search.presenter.ChooseCarTypePresenter;

public final class DaggerChooseCarTypeDeps implements ChooseCarTypeDeps{
    private MembersInjector<ChooseCarTypeActivity> chooseCarTypeActivityMembersInjector;
    private javax.inject.Provider<ChooseCarTypePresenter> providesChooseCarTypeModelProvider;

    private DaggerChooseCarTypeDeps(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck makes the provider call the module once and return that same presenter on
        // every later get, so one component yields one presenter.
        this.providesChooseCarTypeModelProvider = DoubleCheck.provider(ChooseCarTypeModule_ProvidesChooseCarTypeModelFactory.create(builder.chooseCarTypeModule));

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
            // This fails at build time instead of later, when inject first asks for the presenter.
            if (chooseCarTypeModule == null) {
                throw new IllegalStateException(ChooseCarTypeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChooseCarTypeDeps(this);
        }

        public Builder chooseCarTypeModule(ChooseCarTypeModule chooseCarTypeModule) {
            // A null module is rejected here with NullPointerException, so the check in build only
            // catches a module that was never set.
            this.chooseCarTypeModule = Preconditions.checkNotNull(chooseCarTypeModule);
            return this;
        }
    }
}
