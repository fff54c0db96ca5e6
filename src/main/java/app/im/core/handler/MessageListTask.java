/*
 * Runnable that, when run, passes its message list unchanged to the shared observer registry so
 * observers learn about those messages.
 */
package app.im.core.handler;

import java.util.List;

import app.im.sdk.core.internal.utils.ConversationObserverRegistry;

/**
 * 处理会话消息
 */
public final class MessageListTask implements Runnable {
  public final List messages;

  public MessageListTask(List messages) {
    this.messages = messages;
  }

  @Override public void run() {
    ConversationObserverRegistry.getInstance().notifyMessages(messages);
  }
}
