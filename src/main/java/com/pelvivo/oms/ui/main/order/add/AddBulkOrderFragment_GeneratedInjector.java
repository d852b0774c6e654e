/*
 * Declares the method through which a Hilt component injects AddBulkOrderFragment's fields.
 */
package com.pelvivo.oms.ui.main.order.add;

public interface AddBulkOrderFragment_GeneratedInjector {
  void injectAddBulkOrderFragment(AddBulkOrderFragment addBulkOrderFragment);
}
