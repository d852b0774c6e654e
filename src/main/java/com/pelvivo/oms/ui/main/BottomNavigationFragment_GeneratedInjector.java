/*
 * Declares the method through which a Hilt component injects BottomNavigationFragment's fields.
 */
package com.pelvivo.oms.ui.main;

public interface BottomNavigationFragment_GeneratedInjector {
  void injectBottomNavigationFragment(BottomNavigationFragment bottomNavigationFragment);
}
