/*
 * Pairs a ConversationAdapter.ViewHolder with a ConversationAdapter in two final fields, so both
 * can be passed as one value.
 */
package app.im.conversation.holder;

import com.zalvolia.android.ecp.im.impl.conversation.adapter.ConversationAdapter;

public final class ViewHolderAdapterPair {
    public final ConversationAdapter.ViewHolder holder;
    public final ConversationAdapter adapter;

    public ViewHolderAdapterPair(ConversationAdapter.ViewHolder holder, ConversationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
