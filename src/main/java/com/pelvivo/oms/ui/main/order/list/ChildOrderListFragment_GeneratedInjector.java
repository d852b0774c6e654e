/*
 * Declares the method through which a Hilt component injects ChildOrderListFragment's fields.
 */
package com.pelvivo.oms.ui.main.order.list;

public interface ChildOrderListFragment_GeneratedInjector {
  void injectChildOrderListFragment(ChildOrderListFragment childOrderListFragment);
}
