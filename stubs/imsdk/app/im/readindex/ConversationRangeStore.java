// Stand-in for the IM SDK's store of the index ranges of a conversation's messages kept on this
// device: the messages the SDK's message model keeps (MessageModel) make one range, from
// the oldest index to the newest; none without messages.
package app.im.readindex;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.Range;

import java.util.ArrayList;
import java.util.List;

public class ConversationRangeStore {
    public final List<Range> ranges = new ArrayList<>();

    public static ConversationRangeStore forConversation(String conversationId) {
        ConversationRangeStore store = new ConversationRangeStore();
        List<Message> messages = MessageModel.getMessages(conversationId);
        if (!messages.isEmpty()) {
            store.ranges.add(new Range(messages.get(0).getIndex(), messages.get(messages.size() - 1).getIndex()));
        }
        return store;
    }

    /** A copy whose list the caller may change. */
    public ConversationRangeStore copy() {
        ConversationRangeStore copy = new ConversationRangeStore();
        for (Range range : ranges) {
            copy.ranges.add(new Range(range.start, range.end));
        }
        return copy;
    }
}
