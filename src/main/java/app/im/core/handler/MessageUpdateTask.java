/*
 * Runnable that announces one message to observers. It reports the message as inserted, posts a
 * property-update notifier for its conversation, and when asked also sets it as the conversation's
 * last message and signals a conversation change.
 */
package app.im.core.handler;

import android.text.TextUtils;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Message;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.im.readindex.ConversationListModel;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.core.internal.PropertyUpdateNotifier;

/**
 * 通知消息插入及属性更新
 */
public final class MessageUpdateTask implements Runnable {
  public final Message message;
  public final HashMap extras;
  public final Map properties;
  public final boolean updateLastMessage;
  public final Conversation conversation;


  public MessageUpdateTask(Message message, HashMap extras, Map properties,
      boolean updateLastMessage, Conversation conversation) {
    this.message = message;
    this.extras = extras;
    this.properties = properties;
    this.updateLastMessage = updateLastMessage;
    this.conversation = conversation;
  }

  @Override public void run() {
    //更新所有数据
    List list = Collections.singletonList(message);
    // The message is wrapped in a one-element list and passed with the given extras.
    ConversationObserverRegistry.getInstance().notifyInserted(list, extras, -1);
    ConversationObserverRegistry dispatcher = ConversationObserverRegistry.getInstance();
    Map<String, List<LocalPropertyItem>> propertyItemListMap = message.getPropertyItemListMap();
    // The property event is posted only when the message has a non-empty conversation id.
    if (message != null && !TextUtils.isEmpty(message.getConversationId())) {
      dispatcher.postMessageEvent(message.getConversationId(),
          new PropertyUpdateNotifier(dispatcher, message, properties, propertyItemListMap));
    }
    // When this flag is set, conversation must be non-null, since it is dereferenced here.
    if (updateLastMessage) {
      conversation.setLastMessage(message);
      ConversationListModel.getInstance()
          .notifyConversationChanged(conversation, 2);
    }
  }
}
