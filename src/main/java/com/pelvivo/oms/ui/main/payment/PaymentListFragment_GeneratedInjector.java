/*
 * Declares the method through which a Hilt component injects PaymentListFragment's fields.
 */
package com.pelvivo.oms.ui.main.payment;

public interface PaymentListFragment_GeneratedInjector {
  void injectPaymentListFragment(PaymentListFragment paymentListFragment);
}
