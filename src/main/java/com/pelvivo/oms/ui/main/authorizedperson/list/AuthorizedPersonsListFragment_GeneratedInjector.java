/*
 * Declares the method through which a Hilt component injects AuthorizedPersonsListFragment's
 * fields.
 */
package com.pelvivo.oms.ui.main.authorizedperson.list;

public interface AuthorizedPersonsListFragment_GeneratedInjector {
  void injectAuthorizedPersonsListFragment(
      AuthorizedPersonsListFragment authorizedPersonsListFragment);
}
