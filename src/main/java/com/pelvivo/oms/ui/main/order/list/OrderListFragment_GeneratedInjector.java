/*
 * Declares the method through which a Hilt component injects OrderListFragment's fields.
 */
package com.pelvivo.oms.ui.main.order.list;

public interface OrderListFragment_GeneratedInjector {
  void injectOrderListFragment(OrderListFragment orderListFragment);
}
