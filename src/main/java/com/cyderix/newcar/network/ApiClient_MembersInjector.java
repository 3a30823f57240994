/*
 * Fills ApiClient's two Retrofit fields from a pair of providers. injectMembers pulls one value
 * from each provider per call, so whether separate ApiClient objects share a Retrofit depends on
 * the providers passed in. The static inject helpers set one field at a time from a given
 * provider.
 */
package com.cyderix.newcar.network;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClient_MembersInjector
    implements MembersInjector<ApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> retrofitJDProvider;

  public ApiClient_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitJDProvider) {
    // Java asserts run only when enabled, so a null provider can get past this check and fail
    // later at get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert retrofitJDProvider != null;
    this.retrofitJDProvider = retrofitJDProvider;
  }

  @Override
  public void injectMembers(ApiClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    instance.retrofitJD = retrofitJDProvider.get();
  }

  public static MembersInjector<ApiClient> create(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitJDProvider) {
      return new ApiClient_MembersInjector(retrofitProvider, retrofitJDProvider);
  }

  public static void injectRetrofit(ApiClient instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectRetrofitJD(ApiClient instance, Provider<Retrofit> retrofitJDProvider) {
    instance.retrofitJD = retrofitJDProvider.get();
  }
}
