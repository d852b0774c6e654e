/*
 * Supplies ChatApi by asking retrofitProvider for a Retrofit and handing it to
 * ApiModule.provideChatApi. get() and the static provideChatApi share one body, so either route
 * ends in the same null check.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.main.chat.repository.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideChatApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is requested on each call, not in the constructor, so building this factory does not
   * create a Retrofit. The factory keeps no result between calls.
   */
  @Override
  public ChatApi get() {
    return provideChatApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideChatApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatApi provideChatApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatApi(retrofit));
  }
}
