/*
 * Gives Dagger the AuthorizedPersonsViewModel key string through a stateless factory. create
 * returns one shared instance, get delegates to provide, and provide calls KeyModule and fails on
 * a null result.
 */
package com.pelvivo.oms.ui.main.authorizedperson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizedPersonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorizedPersonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthorizedPersonsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the instance on first use of create, and JVM class initialization
   * makes it happen exactly once.
   */
  private static final class InstanceHolder {
    private static final AuthorizedPersonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorizedPersonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
