/*
 * Declares the method through which a Hilt component injects ChatFragment's fields.
 */
package com.pelvivo.oms.ui.main.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
