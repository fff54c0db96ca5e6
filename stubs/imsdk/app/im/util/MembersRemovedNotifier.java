// Stand-in for the IM SDK's member event that tells a conversation's member observers (kept in
// ConversationObserverRegistry) which members were removed.
package app.im.util;

import app.im.readindex.ConversationChangeListener;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;

import com.bytedance.im.core.model.Member;

import java.util.List;

public final class MembersRemovedNotifier implements Runnable {
    private final ConversationObserverRegistry registry;
    private final List<Member> members;

    public MembersRemovedNotifier(ConversationObserverRegistry registry, List<Member> members) {
        this.registry = registry;
        this.members = members;
    }

    @Override
    public void run() {
        List<ConversationChangeListener> observers = registry.memberObservers.get(members.get(0).getConversationId());
        if (observers != null) {
            for (ConversationChangeListener observer : observers) {
                observer.onRemoveMembers(members);
            }
        }
    }
}
