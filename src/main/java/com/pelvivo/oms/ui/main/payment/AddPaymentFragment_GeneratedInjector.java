/*
 * Declares the method through which a Hilt component injects AddPaymentFragment's fields.
 */
package com.pelvivo.oms.ui.main.payment;

public interface AddPaymentFragment_GeneratedInjector {
  void injectAddPaymentFragment(AddPaymentFragment addPaymentFragment);
}
