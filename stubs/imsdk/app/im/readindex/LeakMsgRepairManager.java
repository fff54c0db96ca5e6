// Stand-in for the IM SDK's repair of messages missing from a conversation's kept ranges: the ids of
// the conversations being repaired now.
package app.im.readindex;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LeakMsgRepairManager {
    private static final LeakMsgRepairManager INSTANCE = new LeakMsgRepairManager();

    public final Set<String> repairingIds = ConcurrentHashMap.newKeySet();

    public static LeakMsgRepairManager getInstance() {
        return INSTANCE;
    }
}
