/*
 * Declares the method through which a Hilt component injects OrderDetailsFragment's fields.
 */
package com.pelvivo.oms.ui.main.order.details;

public interface OrderDetailsFragment_GeneratedInjector {
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
