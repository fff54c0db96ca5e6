/*
 * Backs the chat room's message list: each row is a ChatItem, and the diff base class compares
 * rows through the items' own itemSame and contentSame. Row events come in through itemListener,
 * and menu choices come in through menuItemSelectListener. A long press is hit-tested against the
 * message's content area, using the raw touch point the recycler view recorded. If the touch lands
 * inside, a MessageMenu is built whose chosen entries flow back into menuItemSelectListener. A tap
 * toggles the timestamp of at most one row at a time, tracked in selectedItem. Reply, copy,
 * forward, emoji, recall, delete and audio-mode actions are passed to MessageHandler, often after
 * a confirmation dialog.
 */
package com.zalvolia.android.ecp.im.impl.chat.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ForwardMessageActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.PointRecoderRecyclerView
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.UserMsgContentLayout
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.message.MessageHandler
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.ui.dialog.TitleBottomActionDialogFragment
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.im.readindex.MessageModel
import app.list.diff.GenericDiffAdapter
import app.chat.room.listener.ChatRoomHideViewTask
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.ItemAction
import chat.item.model.ChatItem
import menu.item.MenuItemClickListener
import menu.item.MenuItemModel
import app.chat.menu.filter.MessageTypeMenuFilter
import app.chat.menu.filter.PredicateChain
import app.chat.menu.filter.RecallMenuFilter
import app.chat.menu.MessageMenu
import im.message.retry.ChatMenuSource
import im.message.retry.ChatMessageHolder
import im.message.retry.RetryClickListener
import app.im.emoji.click.EmojiManager
import app.im.util.PopupWindowRegistry

/**
 * conversationManager is not kept as a property; its only use is handing it to RetryClickListener
 * when a failed message is resent.
 */
class ChatAdapter(
    val activity: AppCompatActivity,
    conversationManager: MessageModel,
    val recyclerView: PointRecoderRecyclerView
) : GenericDiffAdapter<ChatItem>() {
    // 已选中条目标示
    private var selectedItem: UserMsgItem<*>? = null

    // 选中最后一条时的回调
    var onLastItemSelected: (() -> Unit)? = null

    /** A row is the same item by its id, redrawn only when what it shows changed. */
    override fun itemSame(oldItem: ChatItem, newItem: ChatItem) = oldItem.itemSame(newItem)

    /**
     * Both diff decisions are delegated to the ChatItem, so each item type decides what counts as
     * a visible change.
     */
    override fun contentSame(oldItem: ChatItem, newItem: ChatItem) = oldItem.contentSame(newItem)

    // 条目事件
    val itemListener = object : UserMsgItem.ItemEventListener {
        // The returned Boolean tells the caller whether the long press was handled. It is false
        // for recalled messages and for touches outside the content area.
        override fun onItemLongClick(item: UserMsgItem<*>): Boolean {
            /**
             * 已经撤回的消息不显示动作
             */
            return if (item.isRecalled) {
                false
            } else {
                // The builder is null when the row view is not laid out or the touch point falls
                // outside the message content.
                val builder = createMenuBuilderAnchorOn(item)
                if (builder == null) {
                    false
                } else {
                    val menu = MessageMenu(builder)
                    val popup = menu.popup
                    if (popup != null) {
                        // When a popup exists, clipToScreen takes the result of show(). Otherwise
                        // it keeps the menu's own value, which is what gets returned.
                        menu.clipToScreen = popup.show()
                    }
                    menu.clipToScreen
                }
            }
        }

        override fun onItemClick(item: UserMsgItem<*>) {
            Log.v("ChatAdapter", "onItemClick: $selectedItem, $item")
            // Selection is matched by id rather than by object, so a rebuilt item with the same id
            // still counts as the selected row. Tap A to show its time, tap A again to hide it;
            // tap B next and A is hidden while B is shown.
            if (item.id == selectedItem?.id) {
                // 第二次点击取消时间
                update(
                    index = item.position,
                    data = item.also { item1 ->
                        item1.showTime = false
                    }
                )
                selectedItem = null
            } else {
                // The mutable property is copied into a local so the null check can smart-cast it.
                val buffer = selectedItem
                if (buffer != null) {
                    // cancel before selected
                    update(
                        index = buffer.position,
                        data = buffer.also { item1 -> item1.showTime = false }
                    )
                }
                // select new one
                update(
                    index = item.position,
                    data = item.also { item1 ->
                        item1.showTime = true
                    }
                )
                // 如果点击最后一条，则通知
                if (item.position == itemCount - 1) {
                    onLastItemSelected?.invoke()
                }
                selectedItem = item
            }
        }

        override fun onHeadLongClick(item: UserMsgItem<*>) {
            // Mentions are added only for other people's messages, and only when the host is a
            // ChatRoomActivity, whose input group receives the sender's name and id as text.
            if (item.message.sender != UserCenter.getSelfUserId() && activity is ChatRoomActivity) {
                activity.binding.inputViewGroup.addAtUser(
                    item.senderName,
                    item.message.sender.toString()
                )
            }
        }

        // The resend confirmation has a cancel button that does nothing; the resend button hands
        // the item and the message model to RetryClickListener.
        override fun onResendClick(item: UserMsgItem<*>) {
            ActionDialog.Builder(activity).apply {
                cancelable = true
                setMessage(R.string.im_confirm_resend)
                addActionRes(
                    R.string.im_cancel,
                    ButtonStyle.WHITE_LEFT_BOTTOM_ALT
                ) { _, _ -> }
                addActionRes(
                    R.string.im_resend,
                    ButtonStyle.WHITE_RIGHT_BOTTOM,
                    RetryClickListener(conversationManager, item)
                )
            }.create().show()
        }
    }

    @JvmField
    val menuItemSelectListener = object : MenuItemClickListener {
        override fun onItemClick(menuItem: MenuItemModel, item: UserMsgItem<*>) {
            // Entries are dispatched by comparing the menu entry id with MessageMenuType values;
            // any id not listed falls through to a toast showing the label.
            when (menuItem.id) {
                MessageMenuType.ID_REPLY.value -> {
                    // The return exits the whole click handler. The reply preview is only shown
                    // when the host is a ChatRoomActivity.
                    MessageHandler.replyMsg(item?.message ?: return) {
                        (activity as? ChatRoomActivity)?.binding?.inputViewGroup?.showMsgRelay(
                            it,
                            item.message,
                        )
                    }
                }
                MessageMenuType.ID_COPY.value -> {
                    // The copy result picks between the success and failure toast texts.
                    item?.message?.let { message ->
                        MessageHandler.copy(message) { success ->
                            CenterToast.showTopResToast(
                                if (success) {
                                    R.string.im_msg_operate_copy_success
                                } else {
                                    R.string.im_msg_operate_copy_fail
                                }
                            )
                        }
                    }
                }
                MessageMenuType.ID_FORWARD.value -> {
                    item?.message?.let {
                        // The activity is started from the application context, which on Android
                        // requires FLAG_ACTIVITY_NEW_TASK. The message travels under the extra key
                        // shown.
                        val application = IMApi.getApplication()
                        val intent = Intent(IMApi.getApplication(), ForwardMessageActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("ecp.intent.extra.MESSAGE", it)
                        application.startActivity(intent)
                    }
                }
                MessageMenuType.ID_EMOJI.value -> {
                    // The label carries the emoji name. TextUtils.isEmpty is also true for null,
                    // so past this check the label is non-null for the !! below.
                    if (item == null || TextUtils.isEmpty(menuItem.label)) {
                        return
                    }
                    MessageHandler.replyWithEmojiOrRecall(
                        msg = item.message,
                        conversation = ConversationUtils.getConversation(item.message.conversationId),
                        emoji = menuItem.label!!,
                        replyResult = { success ->
                            if (success) {
                                // Only a successful reply records the emoji as recent, and only if
                                // its name is found in EmojiManager's table.
                                val emoji = EmojiManager.emojisByName[menuItem.label]
                                if (emoji != null) {
                                    EmojiManager.addRecentEmoji(emoji)
                                }
                            }
                        }
                    )
                }
                MessageMenuType.ID_RECALL.value -> {
                    if (item == null) {
                        return
                    }
                    ActionDialog.Builder(activity).apply {
                        cancelable = true
                        // For the user's own message, the prompt is a plain recall question. For
                        // someone else's, it names the sender from UserCenter. The recall itself
                        // runs only after OK.
                        message = if (item.isSelf) {
                            IMApi.getFormattedString(R.string.im_msg_operate_is_recall)
                        } else {
                            IMApi.getFormattedString(
                                R.string.im_msg_operate_is_recall_by_master,
                                UserCenter.getUserName(item.sender)
                            )
                        }
                        addActionRes(
                            R.string.im_cancel,
                            ButtonStyle.WHITE_LEFT_BOTTOM_ALT
                        ) { _, _ -> }
                        addActionRes(
                            R.string.im_ok,
                            ButtonStyle.WHITE_RIGHT_BOTTOM
                        ) { _, _ ->
                            MessageHandler.recall(item.message)
                        }
                    }.create().show()
                }
                MessageMenuType.ID_DELETE.value -> {
                    // The bottom sheet has a title row with no listener, one danger-colored delete
                    // action and a cancel button; the message is deleted only when that action is
                    // tapped.
                    item?.let { msgItem ->
                        val titleItem = ItemAction(
                            text = getString(R.string.im_msg_operate_delete_title),
                            color = getColor(R.color.ecp_common_text_2),
                            listener = null
                        )
                        val actionItems = mutableListOf(
                            ItemAction(
                                text = getString(R.string.im_msg_menu_item_delete),
                                color = getColor(R.color.ecp_common_danger_7),
                                listener = {
                                    MessageHandler.delete(msgItem.message)
                                }
                            )
                        )
                        val fragment = TitleBottomActionDialogFragment()
                        fragment.titleItem = titleItem
                        fragment.actionItems = actionItems
                        fragment.showCancelButton = true
                        fragment.onCancelListener = null
                        fragment.show(
                            activity.supportFragmentManager,
                            "ChatAdapter"
                        )
                    }
                }
                MessageMenuType.ID_AUDIO_PLAY_MODE.value -> {
                    // The callback's Boolean picks the matching text and icon. True means speaker
                    // on, false means off.
                    MessageHandler.switchAudioPlayMode {
                        if (activity is ChatRoomActivity) {
                            if (it) {
                                activity.binding.audioModeText.text = activity.getString(
                                    R.string.im_msg_operate_audio_play_mode,
                                    getString(R.string.im_msg_audio_speak_on)
                                )
                                activity.binding.audioModeIcon.setImageResource(R.drawable.ic_im_msg_audio_speck_on)
                            } else {
                                activity.binding.audioModeText.text = activity.getString(
                                    R.string.im_msg_operate_audio_play_mode,
                                    getString(R.string.im_msg_audio_speak_off)
                                )
                                activity.binding.audioModeIcon.setImageResource(R.drawable.ic_im_msg_audio_speck_off)
                            }
                            // The tip is shown whichever mode was chosen.
                            val tipLayout = activity.binding.audioModeTipLayout
                            tipLayout.visibility = View.VISIBLE
                            // The tip hides itself after 3 seconds unless the activity is already
                            // destroyed.
                            tipLayout.postDelayed(ChatRoomHideViewTask(activity, tipLayout), 3000L)
                        }
                    }
                }
                else -> {
                    // This is the fallback for menu ids with no handler here.
                    CenterToast.showTopToast("you click ${menuItem.label}")
                }
            }
        }
    }

    /**
     * 在 [item] 的内容区域上创建长按菜单，触点不在内容区域内时返回 null
     */
    private fun createMenuBuilderAnchorOn(item: UserMsgItem<*>): MessageMenu.Builder<UserMsgItem<*>>? {
        // findViewByPosition returns null for rows that are not currently laid out, so off-screen
        // items yield no menu.
        val anchorView = recyclerView.layoutManager?.findViewByPosition(item.position)
            ?.findViewById<UserMsgContentLayout>(R.id.layout_user_msg_content)

        // 内容如果为空的话，即表示点击到了空白区域，不显示 menu。
        anchorView ?: return null

        val array = IntArray(2)
        // The screen position is taken so it can be compared with the raw touch coordinates, which
        // are also in screen space.
        anchorView.getLocationOnScreen(array)

        val realX: Int = this.recyclerView.rawX.toInt()
        val realY: Int = this.recyclerView.rawY.toInt()

        // Both ranges are inclusive. Take content at (100, 400) on screen, 200 wide and 80 high: a
        // touch at (150, 450) builds a menu, while (350, 450) returns null.
        if (realX !in array[0]..anchorView.width + array[0] || realY !in array[1]..anchorView.height + array[1]) {
            return null
        }

        return MessageMenu.Builder<UserMsgItem<*>>(activity).also {
            it.itemProvider = ChatMessageHolder(item)
            // The menu is placed at the touch point, not at the content view's corner.
            it.anchorLocation = intArrayOf(realX, realY)
            // The offset holds the content's top and bottom screen y. In the example above, that
            // is 400 and 480.
            it.offset = intArrayOf(array[1], array[1] + anchorView.height)
            // The recycler view, rather than the content layout, serves as the popup's anchor
            // view.
            it.anchorView = this.recyclerView
            // The menu entries offered for this item are narrowed by the message-type filter and
            // the recall filter, chained on the item.
            it.filter = PredicateChain(item)
                .addPredicate(MessageTypeMenuFilter())
                .addPredicate(RecallMenuFilter())
            it.focusable = false
            it.host = ChatMenuSource(this@ChatAdapter, item)
            // Chosen entries are routed to menuItemSelectListener above.
            it.menuState = this.menuItemSelectListener
            it.dismissListener = MessageMenu.MenuDismissListener { }
            // Each shown popup is registered with PopupWindowRegistry; the dismiss listener does
            // nothing.
            it.showListener = MessageMenu.MenuShowListener(PopupWindowRegistry::register)
        }
    }
}
