/*
 * Declares the method through which a Hilt component injects ChangePasswordFragment's fields.
 */
package com.pelvivo.oms.ui.main.profile;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
