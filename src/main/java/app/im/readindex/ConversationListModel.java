package app.im.readindex;

import app.im.core.listener.IMClient;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversations the IM layer knows, by id, and which of them are virtual (made on the device,
 * not on the server); a changed conversation is kept and its observers are told. The list forms
 * (conversations, conversationList) are sorted by the IM client's comparator, newest first without
 * one; the sync fills the manager through notifyConversations.
 */
public class ConversationListModel {
    private static final ConversationListModel INSTANCE = new ConversationListModel();
    public final Set<String> virtualConversations = ConcurrentHashMap.newKeySet();
    public final Map<String, Conversation> conversationMap = new ConcurrentHashMap<>();
    public final List<ConversationChangeListener> observers = new CopyOnWriteArrayList<>();
    /** The members of each conversation, as the sync and the member handlers give them. */
    public final Map<String, List<Member>> members = new ConcurrentHashMap<>();
    /**
     * The last message index of each conversation deleted on this device, by user and id
     * ("uid/id"): the sync leaves a deleted conversation out until a newer message comes.
     */
    public final Map<String, Long> deletedIndexes = new ConcurrentHashMap<>();

    public static ConversationListModel getInstance() {
        return INSTANCE;
    }

    public boolean isVirtualConversation(String conversationId) {
        return conversationId != null && virtualConversations.contains(conversationId);
    }

    public Conversation getConversation(String conversationId) {
        return conversationId == null ? null : conversationMap.get(conversationId);
    }

    /** Keeps the conversation as changed and tells the observers, with the kind of change. */
    public void notifyConversationChanged(Conversation conversation, int reason) {
        conversationMap.put(conversation.getConversationId(), conversation);
        for (ConversationChangeListener observer : observers) {
            observer.onUpdateConversation(conversation, reason);
        }
    }

    /**
     * Keeps conversations that the server gave: a new one is told as created, a known one as
     * updated with the reason.
     */
    public void notifyConversations(boolean fromServer, int reason, Conversation... changed) {
        for (Conversation conversation : changed) {
            boolean isNew = conversationMap.put(conversation.getConversationId(), conversation) == null;
            for (ConversationChangeListener observer : observers) {
                if (isNew) {
                    observer.onCreateConversation(conversation);
                } else {
                    observer.onUpdateConversation(conversation, reason);
                }
            }
        }
    }

    public void updateParticipants(String conversationId, List<Member> participants) {
        if (participants == null) {
            return;
        }
        members.put(conversationId, new ArrayList<>(participants));
        for (ConversationChangeListener observer : observers) {
            observer.onLoadMember(conversationId, participants);
        }
    }

    public void addConversationListener(ConversationChangeListener listener) {
        if (listener != null && !observers.contains(listener)) {
            observers.add(listener);
        }
    }

    public void removeConversationListener(ConversationChangeListener listener) {
        observers.remove(listener);
    }

    /** Hands the conversations known now, by id, to the listeners that query. */
    public void queryConversations() {
        Map<String, Conversation> known = new HashMap<>(conversationMap);
        for (ConversationChangeListener observer : observers) {
            if (observer instanceof ConversationQueryListener) {
                ((ConversationQueryListener) observer).onQueryConversation(known);
            }
        }
    }

    /** Asks the server for the user's conversations again; the answer reaches the listeners. */
    public void loadConversationList(boolean force) {
        IMClient.getInstance().sync();
    }

    /** Hands the conversation to the callback, or an error when it is not known. */
    public void loadConversation(String conversationId, app.callback.ImResultCallback<Conversation> callback) {
        Conversation conversation = getConversation(conversationId);
        if (conversation != null) {
            callback.onSuccess(conversation);
        } else {
            ImError error = new ImError();
            error.code = -1017;
            callback.onFailure(error);
        }
    }

    /** Every known conversation, in no order. */
    public List<Conversation> getAllConversations() {
        return new ArrayList<>(conversationMap.values());
    }

    /** The known conversations, sorted. */
    public List<Conversation> getConversations() {
        List<Conversation> list = getAllConversations();
        Comparator<Conversation> comparator = IMClient.getInstance().comparator;
        Collections.sort(list, comparator != null ? comparator
                : (a, b) -> Long.compare(b.getUpdatedTime(), a.getUpdatedTime()));
        return list;
    }

    public List<Conversation> getConversationList() {
        return getConversations();
    }
}
