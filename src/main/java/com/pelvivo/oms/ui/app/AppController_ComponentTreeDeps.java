/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.pelvivo.oms.ui.app;

public final class AppController_ComponentTreeDeps {
}
