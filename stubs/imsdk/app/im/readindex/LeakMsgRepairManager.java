// Stand-in for the IM SDK's repair of messages missing from a conversation's kept ranges: the ids of
// the conversations being repaired now, and the kept range that given indexes lie in.
package app.im.readindex;

import com.bytedance.im.core.model.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LeakMsgRepairManager {
    private static final LeakMsgRepairManager INSTANCE = new LeakMsgRepairManager();

    public final Set<String> repairingIds = ConcurrentHashMap.newKeySet();

    public static LeakMsgRepairManager getInstance() {
        return INSTANCE;
    }

    /**
     * The kept range of the conversation's messages (ConversationRangeStore) that holds one of the
     * indexes; every index when none does.
     */
    public Range computeRange(String conversationId, List<Long> indexes) {
        for (Range range : ConversationRangeStore.forConversation(conversationId).ranges) {
            for (Long index : indexes) {
                if (index != null && index >= range.start && index <= range.end) return range;
            }
        }
        return new Range(Long.MIN_VALUE, Long.MAX_VALUE);
    }
}
