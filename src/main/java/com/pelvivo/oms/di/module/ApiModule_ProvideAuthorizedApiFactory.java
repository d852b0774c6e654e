/*
 * Supplies AuthorizedPersonApi objects to the dependency graph. get() takes a Retrofit from
 * retrofitProvider and passes it, with the stored ApiModule, to the static provideAuthorizedApi.
 * create is only a shorthand for the constructor.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthorizedApiFactory implements Factory<AuthorizedPersonApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthorizedApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizedPersonApi get() {
    return provideAuthorizedApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthorizedApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthorizedApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from ApiModule.provideAuthorizedApi fails here with a NullPointerException
   * instead of being injected anywhere.
   */
  public static AuthorizedPersonApi provideAuthorizedApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizedApi(retrofit));
  }
}
