/*
 * Supplies PaymentApi to the graph. get() pulls a Retrofit from retrofitProvider only when it is
 * called and passes it to ApiModule.providePaymentApi. The static create and providePaymentApi let
 * callers skip the instance.
 */
package com.pelvivo.oms.di.module;

import com.pelvivo.oms.data.main.payment.repository.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePaymentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  /**
   * The module's return value must be non-null. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException otherwise.
   */
  public static PaymentApi providePaymentApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
