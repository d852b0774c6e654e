/*
 * Declares injectAppController, which SingletonC in AppController_HiltComponents implements.
 */
package com.pelvivo.oms.ui.app;

public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
