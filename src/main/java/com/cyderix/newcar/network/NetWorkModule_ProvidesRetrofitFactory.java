/*
 * Factory for the main-API Retrofit: each get calls providesRetrofit on the stored module and
 * rejects a null result with NullPointerException. Caching is left to the DoubleCheck wrapper
 * applied by the component.
 */
package com.cyderix.newcar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvidesRetrofitFactory
    implements Factory<Retrofit> {
  private final NetWorkModule module;

  public NetWorkModule_ProvidesRetrofitFactory(NetWorkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetWorkModule module) {
    return new NetWorkModule_ProvidesRetrofitFactory(module);
  }
}
