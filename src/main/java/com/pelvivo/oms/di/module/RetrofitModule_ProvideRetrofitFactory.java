/*
 * Lets Dagger obtain a Retrofit by pairing one RetrofitModule instance with a provider of the
 * client. Callers get an instance through create, and get does the work each time it is called.
 */
package com.pelvivo.oms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit from RetrofitModule.provideRetrofit, built on the OkHttpClient binding.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is kept between calls: each call requests the client again and invokes the module
    // again.
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient client) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
