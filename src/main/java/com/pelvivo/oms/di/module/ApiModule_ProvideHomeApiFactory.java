/*
 * Supplies HomeApi by passing a Retrofit taken from retrofitProvider to ApiModule.provideHomeApi.
 * The static method holds the whole body, so get() and any direct static caller go through the
 * same null check.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.main.home.repository.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHomeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHomeApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null HomeApi from the module with a NullPointerException, so no consumer receives
   * null.
   */
  public static HomeApi provideHomeApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApi(retrofit));
  }
}
