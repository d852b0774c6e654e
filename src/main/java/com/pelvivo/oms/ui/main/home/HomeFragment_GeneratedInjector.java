/*
 * Declares the method through which a Hilt component injects HomeFragment's fields.
 */
package com.pelvivo.oms.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
