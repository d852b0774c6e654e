/*
 * Declares the method through which a Hilt component injects HomeActivity's fields.
 */
package com.pelvivo.oms.ui.main;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
