/*
 * Builds the OkHttpClient binding from two inputs: the interceptor list and a TokenAuthenticator.
 * Both are fetched from their providers inside get(), then passed with the module to
 * RetrofitModule.provideOkHttpClient. The interceptor list comes from
 * RetrofitModule_ProvideInterceptorsFactory's binding.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.common.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Evaluation order is interceptors first, then authenticator. Both providers are consulted on
    // every call, because this class holds no client of its own.
    return provideOkHttpClient(module, interceptorsProvider.get(), authenticatorProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, interceptorsProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance,
      ArrayList<Interceptor> interceptors, TokenAuthenticator authenticator) {
    // A null client from the module throws a NullPointerException rather than reaching Retrofit or
    // any other consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(interceptors, authenticator));
  }
}
