/*
 * Factory whose get returns providesJDRetrofit's result from the module it was created with.
 * Preconditions.checkNotNull throws NullPointerException if that result is null. Without a caching
 * wrapper, every get builds a fresh Retrofit.
 */
package com.cyderix.newcar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvidesJDRetrofitFactory
    implements Factory<Retrofit> {
  private final NetWorkModule module;

  public NetWorkModule_ProvidesJDRetrofitFactory(NetWorkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.providesJDRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetWorkModule module) {
    return new NetWorkModule_ProvidesJDRetrofitFactory(module);
  }
}
