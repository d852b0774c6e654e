/*
 * Declares the method through which a Hilt component injects AddAuthorizedPersonFragment's fields.
 */
package com.pelvivo.oms.ui.main.authorizedperson.add;

public interface AddAuthorizedPersonFragment_GeneratedInjector {
  void injectAddAuthorizedPersonFragment(AddAuthorizedPersonFragment addAuthorizedPersonFragment);
}
