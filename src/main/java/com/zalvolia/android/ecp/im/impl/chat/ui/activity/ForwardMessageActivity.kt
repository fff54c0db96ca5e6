/*
 * Shows up to 30 recent valid conversations and forwards one message to whichever the user picks.
 * onCreate reads the message from the intent. initData then attaches the lazily built adapter,
 * registers conversationListener and asks the model to query conversations. Each conversation
 * event the listener receives reruns refreshConversations, which rebuilds the list from the model
 * and diffs it into the adapter. Tapping an item opens a ForwardDialogFragment holding that item,
 * whose close callback sends the message and finishes the activity, and onDestroy unregisters the
 * listener.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import android.os.Bundle
import android.view.View.OnClickListener

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.adapter.RecentChatAdapter
import com.zalvolia.android.ecp.im.impl.conversation.ConversationListObserver
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.conversation.isValid
import com.zalvolia.android.ecp.im.impl.message.MessageSender

import app.im.readindex.ConversationListModel
import app.chat.emoji.ConversationListItem
import app.chat.view.ForwardDialogFragment
import app.im.ui.binding.ActivityForwardMessageBinding

/**
 * 将消息转发给选中的会话
 *
 */
internal class ForwardMessageActivity :
    BaseBindingActivity<ActivityForwardMessageBinding>() {

    /**
     * Set once in onCreate, before any item can be tapped; the adapter's click handler reads it
     * only at click time.
     */
    lateinit var message: Message

    /**
     * Each create, delete, dissolve, leave or query event calls super first, then rebuilds the
     * whole list from the model rather than patching the one conversation it names.
     */
    private val conversationListener = object : ConversationListObserver("ForwardMessage") {
        override fun onCreateConversation(conversation: Conversation?) {
            super.onCreateConversation(conversation)
            refreshConversations()
        }

        override fun onDeleteConversation(conversation: Conversation?) {
            super.onDeleteConversation(conversation)
            refreshConversations()
        }

        override fun onDissolveConversation(conversation: Conversation?) {
            super.onDissolveConversation(conversation)
            refreshConversations()
        }

        override fun onLeaveConversation(conversation: Conversation?) {
            super.onLeaveConversation(conversation)
            refreshConversations()
        }

        override fun onQueryConversation(finalList: Map<String, Conversation>?) {
            super.onQueryConversation(finalList)
            refreshConversations()
        }
    }

    /**
     * Kept as a Lazy so the adapter, and the click handler that captures this activity, is built
     * on first use in initData.
     */
    private val adapterLazy = lazy {
        RecentChatAdapter().apply {
            itemClickListener = { item ->
                ForwardDialogFragment().apply {
                    items.add(item)
                    // Sends to the conversation looked up by the tapped item's conversationId,
                    // then closes this screen.
                    onCloseCallback = {
                        MessageSender.forward(
                            ConversationUtils.getConversation(item.conversationId),
                            message
                        )
                        finish()
                    }
                }.showDialog(supportFragmentManager, "ForwardMessageDialog")
            }
        }
    }

    private val recentChatAdapter by adapterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMApi.applyStatusBarPadding(binding.clTitleBar)
        // The launching intent must carry a Message under this key; with none, the cast to the
        // non-null type throws.
        message = intent.getSerializableExtra("ecp.intent.extra.MESSAGE") as Message
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This passes the same conversationListener instance that initData passed to addConversationListener.
        ConversationListModel.getInstance().removeConversationListener(conversationListener)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(OnClickListener {
            finish()
        })
    }

    /**
     * The adapter is attached before the listener is registered, so any refresh the listener
     * triggers has an adapter to diff into; registering before querying lets a result reported
     * through onQueryConversation reach refreshConversations.
     */
    private fun initData() {
        binding.rvRecentChat.adapter = recentChatAdapter
        ConversationListModel.getInstance().addConversationListener(conversationListener)
        ConversationListModel.getInstance().queryConversations()
    }

    companion object {
        private const val MAX_CONVERSATION_LIST_SIZE = 30
    }

    private fun refreshConversations() {
        val orderedConversations = ConversationListModel.getInstance().getConversations()
        val conversationsOrderedList = orderedConversations
            .filter {
                it.isValid()
            }
            .map {
                ConversationListItem(it)
            }
        // Truncation happens before sorting, so the 30 kept are the first 30 in the conversations' order. With 45
        // valid items, items 31 to 45 never show. An empty result passes an empty list to diff.
        val ret = if (conversationsOrderedList.size > MAX_CONVERSATION_LIST_SIZE) {
            conversationsOrderedList.subList(
                0,
                MAX_CONVERSATION_LIST_SIZE
            )
        } else {
            conversationsOrderedList
        }
        // Sorting uses ConversationListItem's own ordering and only reorders the at most 30 items
        // kept.
        ret.sorted().let {
            recentChatAdapter.diff(it)
        }
    }
}
