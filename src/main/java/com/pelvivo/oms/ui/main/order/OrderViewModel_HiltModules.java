/*
 * Registers OrderViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * maps the injected instance under its fully qualified class name, and KeyModule contributes that
 * name to the key set.
 */
package com.pelvivo.oms.ui.main.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivo.oms.ui.main.order.OrderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on binds, because lookups use this string as the map key.
      return "com.pelvivo.oms.ui.main.order.OrderViewModel";
    }
  }
}
