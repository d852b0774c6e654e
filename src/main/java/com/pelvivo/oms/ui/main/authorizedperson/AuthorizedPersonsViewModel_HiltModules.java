/*
 * Registers AuthorizedPersonsViewModel with Hilt's view model lookup. BindsModule puts the
 * injected instance into the ViewModel map under its class-name key, and KeyModule contributes the
 * same name to the key set. The two strings must stay identical, or the view model cannot be found
 * by its key.
 */
package com.pelvivo.oms.ui.main.authorizedperson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorizedPersonsViewModel_HiltModules {
  private AuthorizedPersonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorizedPersonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value is read through KeyModule_ProvideFactory, which rejects a null return.
      return "com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel";
    }
  }
}
