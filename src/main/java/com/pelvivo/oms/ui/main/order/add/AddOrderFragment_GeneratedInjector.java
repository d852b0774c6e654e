/*
 * Declares the method through which a Hilt component injects AddOrderFragment's fields.
 */
package com.pelvivo.oms.ui.main.order.add;

public interface AddOrderFragment_GeneratedInjector {
  void injectAddOrderFragment(AddOrderFragment addOrderFragment);
}
