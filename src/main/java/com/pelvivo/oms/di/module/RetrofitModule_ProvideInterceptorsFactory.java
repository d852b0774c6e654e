/*
 * Supplies the ArrayList of OkHttp interceptors that RetrofitModule.provideInterceptors builds. It
 * needs only the module and no other provider.
 */
package com.pelvivo.oms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideInterceptorsFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static RetrofitModule_ProvideInterceptorsFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideInterceptorsFactory(module);
  }

  /**
   * This list is the value RetrofitModule_ProvideOkHttpClientFactory receives through its
   * interceptorsProvider. A null list throws a NullPointerException here.
   */
  public static ArrayList<Interceptor> provideInterceptors(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptors());
  }
}
