/*
 * Wires SearchActivity: call builder().searchModule(...).build(), then inject. initialize wraps
 * the module's factory in a cached provider and hands it to the activity's members injector.
 */
package com.cyderix.newcar.search;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import com.cyderix.newcar.search.activity.SearchActivity;
import com.cyderix.newcar.search.activity.SearchActivity_MembersInjector;
import com.cyderix.newcar.search.presenter.SearchBarPresenter;

/**
 * Dagger component of SearchActivity: injects the SearchBarPresenter that SearchModule provides.
 */
public final class DaggerSearchDeps implements SearchDeps {
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    /**
     * Despite its name, this provider yields the SearchBarPresenter.
     */
    private javax.inject.Provider<SearchBarPresenter> providesSearchModelProvider;

    private DaggerSearchDeps(Builder builder) {
        // Only checked when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck makes one presenter per component instance, so each activity injected
        // through the same component receives that same presenter.
        this.providesSearchModelProvider = DoubleCheck.provider(SearchModule_ProvidesSearchModelFactory.create(builder.searchModule));

        this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(providesSearchModelProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SearchModule searchModule;

        private Builder() {
        }

        public SearchDeps build() {
            // Without a module, build throws IllegalStateException naming SearchModule. Passing
            // null to the setter fails earlier, in checkNotNull.
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchDeps(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }
    }
}
