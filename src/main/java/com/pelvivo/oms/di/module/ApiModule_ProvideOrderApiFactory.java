/*
 * Dagger factory for the OrderApi binding. On each get it takes a Retrofit from its provider and
 * passes it, with the module, to the static provideOrderApi. Nothing is cached here, so every get
 * calls the module again.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.main.order.repository.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies OrderApi from ApiModule.provideOrderApi, built on the Retrofit binding.
 */
public final class ApiModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOrderApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    return provideOrderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOrderApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOrderApiFactory(module, retrofitProvider);
  }

  public static OrderApi provideOrderApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofit));
  }
}
