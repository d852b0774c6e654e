/*
 * Declares the method through which a Hilt component injects LoginActivity's fields.
 */
package com.pelvivo.oms.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
