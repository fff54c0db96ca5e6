package app.im.readindex;

import java.util.List;

/**
 * Callback that receives a batch of messages' read infos as one list.
 */
public interface MessageListListener {
    void onMessages(List<MessageReadInfo> list);
}
