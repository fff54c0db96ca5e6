package app.im.readindex;

import java.util.List;

/**
 * Callback that receives a batch of MessageItem entries as one list.
 */
public interface MessageListListener {
    void onMessages(List<MessageItem> list);
}
