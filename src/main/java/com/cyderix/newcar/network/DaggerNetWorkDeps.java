/*
 * Wires NetWorkModule into ApiClient. The Builder requires a module, and initialize wraps each of
 * the module's two Retrofit factories in DoubleCheck, so each Retrofit is built at most once per
 * component and then reused. inject hands ApiClient to a members injector that reads those
 * providers. ApiClient builds a new component in its constructor, so this caching lasts only as
 * long as that component.
 */
package com.cyderix.newcar.network;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNetWorkDeps implements NetWorkDeps {
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<Retrofit> providesJDRetrofitProvider;

  private MembersInjector<ApiClient> apiClientMembersInjector;

  private DaggerNetWorkDeps(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            NetWorkModule_ProvidesRetrofitFactory.create(builder.netWorkModule));
    this.providesJDRetrofitProvider =
        DoubleCheck.provider(
            NetWorkModule_ProvidesJDRetrofitFactory.create(builder.netWorkModule));
      this.apiClientMembersInjector =
          ApiClient_MembersInjector.create(providesRetrofitProvider, providesJDRetrofitProvider);
      // 这里设置注入的类  不然 注入不进去
  }

  @Override
  public void inject(ApiClient apiClient) {
    apiClientMembersInjector.injectMembers(apiClient);
  }

  public static final class Builder {
    private NetWorkModule netWorkModule;

    private Builder() {}

    public NetWorkDeps build() {
      // build fails fast with IllegalStateException rather than creating a component whose
      // factories would hold a null module.
      if (netWorkModule == null) {
        throw new IllegalStateException(NetWorkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetWorkDeps(this);
    }

    public Builder netWorkModule(NetWorkModule netWorkModule) {
      this.netWorkModule = Preconditions.checkNotNull(netWorkModule);
      return this;
    }
  }
}
