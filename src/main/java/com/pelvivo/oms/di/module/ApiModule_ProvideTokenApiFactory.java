/*
 * Supplies TokenApi straight from ApiModule.provideTokenApi. Unlike the other API factories in
 * this package, it takes no Retrofit provider and passes no arguments.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.common.TokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTokenApiFactory implements Factory<TokenApi> {
  private final ApiModule module;

  public ApiModule_ProvideTokenApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TokenApi get() {
    return provideTokenApi(module);
  }

  public static ApiModule_ProvideTokenApiFactory create(ApiModule module) {
    return new ApiModule_ProvideTokenApiFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  public static TokenApi provideTokenApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenApi());
  }
}
