/*
 * Callers reach the single hub through getInstance() and add to its public listener list; each
 * notify method calls every listener in list order on the calling thread, and a listener that
 * throws stops the ones after it.
 */
package app.im.sdk.core.internal.db.listener;

import com.bytedance.im.core.model.Member;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when the member table changes.
 */
public class MemberListenerHub {
    private static final MemberListenerHub instance = new MemberListenerHub();

    public interface Listener {
        void onMemberUpdated(boolean inserted, Member member);

        void onDataDeleted(String conversationId, String column, int type);
    }

    /**
     * Copy-on-write, so adding or removing a listener mid-notify does not break a loop, which goes
     * on over the list as it was when it began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static MemberListenerHub getInstance() {
        return instance;
    }

    public void onMemberUpdated(boolean inserted, Member member) {
        for (Listener listener : listeners) {
            listener.onMemberUpdated(inserted, member);
        }
    }

    public void onDataDeleted(String conversationId, String column, int type) {
        for (Listener listener : listeners) {
            listener.onDataDeleted(conversationId, column, type);
        }
    }
}
