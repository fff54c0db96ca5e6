/*
 * Binds an activity to one IM conversation, named by the intent's conversation id extra, and
 * registers it as a change listener in a shared per-conversation observer list kept in ascending
 * sort-sequence order. onCreate and onNewIntent both go through loadConversation, which rebinds
 * and fires onConversationBound, while onDestroy unregisters, fires onConversationDetach and then
 * onConversationDestroy. Lifecycle and listener callbacks are forwarded to open hooks for
 * subclasses, often split by whether the bound conversation is present and valid. A visibility
 * flag, cleared in onStop and set in onResume and onActivityResult, lets the invalid-conversation
 * dialog appear only while in the foreground and never twice at once.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.conversation.isValid

import app.im.readindex.ConversationChangeListener
import app.chat.room.listener.DeleteConversationListener
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.im.sdk.core.internal.utils.ConversationObserverRegistry

import androidx.viewbinding.ViewBinding

open class ConversationObserverActivity<VB : ViewBinding> : BaseBindingActivity<VB>(),
    ConversationChangeListener {

    /**
     * Built from the runtime class, so a subclass named ChatActivity logs as
     * "ConversationObserver#ChatActivity".
     */
    val logTag = "ConversationObserver#" + javaClass.simpleName

    private var conversation: Conversation? = null
    /**
     * Stays empty when the intent is null or carries no id extra.
     */
    var conversationId = ""
    private var registered = false
    var dissolveHandled = false

    private var invalidDialog: Dialog? = null

    //默认认为activity创建时是可见的
    // Activity.setVisible(Boolean) already has the setter's JVM name.
    @set:JvmName("setScreenVisible")
    var visible:Boolean = true

    fun showInvalidDialog(titleRes: Int? = null) {
        // A dialog already on screen is left alone, so repeated dissolve or leave events do not
        // stack dialogs.
        if (invalidDialog?.isShowing == true) return
        // While stopped nothing is shown, and onResume checks validity again and shows it then.
        if (!visible) {
            return
        }
        invalidDialog = ActionDialog.Builder(this)
            .apply {
                titleRes?.let {
                    setTitle(it)
                }
                setMessage(R.string.im_dialog_conversation_invalid)
                addActionRes(R.string.im_ok, ButtonStyle.WHITE_BOTTOM, DeleteConversationListener(this@ConversationObserverActivity))
            }.create()
        invalidDialog?.show()
    }

    override fun getSortSeq(): Int = 0

    /**
     * Throws if no conversation is bound, so callers should check isConversationValid first.
     */
    fun getConversation(): Conversation = conversation!!

    fun isConversationValid(): Boolean {
        return conversation != null && conversation!!.isValid()
    }

    fun loadConversation(intent: Intent?) {
        val newId = intent?.getStringExtra("ecp.intent.extra.CONVERSATION_ID") ?: ""
        // When a new intent names another conversation, this activity is first removed from the
        // old conversation's list, so it does not keep getting its events.
        if (registered && newId != conversationId) {
            ConversationObserverRegistry.getInstance().memberObservers[conversationId]?.remove(this)
        }
        conversationId = newId
        // The nullable lookup means an unknown id leaves conversation null and skips registration
        // below.
        conversation = ConversationUtils.getNullableConversation(conversationId)
        if (isConversationValid()) {
            // 按 sortSeq 升序插入到该会话的观察者列表中
            val registry = ConversationObserverRegistry.getInstance()
            val observers = registry.memberObservers[conversationId] ?: ArrayList()
            if (!observers.contains(this)) {
                var index = 0
                // The loop stops at the first entry with a higher sort sequence and skips null
                // entries, so ties go after existing observers; with sequences [0, 0, 5] and this
                // at 0, index ends at 2.
                while (index < observers.size && (observers[index] == null || getSortSeq() >= observers[index].getSortSeq())) {
                    index++
                }
                observers.add(index, this)
            }
            // Writes the list back so a newly created list is stored in the registry.
            registry.memberObservers[conversationId] = observers
            onConversationBound()
            registered = true
        }
    }

    override fun onStop() {
        super.onStop()
        //界面不可见时置为false
        visible = false
        if(isConversationValid()) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadConversation(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an activity that registered unregisters, and onConversationDetach runs before the
        // removal.
        if (registered) {
            onConversationDetach()
            val registry = ConversationObserverRegistry.getInstance()
            val observers = registry.memberObservers[conversationId]
            if (observers != null) {
                observers.remove(this)
                registry.memberObservers[conversationId] = observers
            }
        }
        if (isConversationValid()) {
            onConversationDestroy()
        }
    }

    protected open fun onConversationDestroy() {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadConversation(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //当界面从不可见变为可见时，需要重新置为true
        visible = true
        if (isConversationValid()) {
            onActivityResultWithConversation(requestCode, resultCode, data)
        } else {
            onActivityResultWithoutConversation(requestCode, resultCode, data)
        }
        // A result of 1, 2 or 3 returned for request code 0 makes this activity finish with result
        // 3 too, so a stack of such screens closes together.
        if (requestCode == 0) { if (resultCode == 1 || resultCode == 2 || resultCode == 3) {
            setResult(3)
            finish()
        }
        }
    }

    protected open fun onActivityResultWithConversation(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    protected open fun onActivityResultWithoutConversation(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    //try resolve conversation - begin
    protected open fun onConversationBound() {}

    protected open fun onConversationDetach() {}
    //try resolve conversation - end

    override fun onResume() {
        super.onResume()
        visible = true
        // An invalid or missing conversation brings up the invalid dialog on every resume until
        // the user dismisses it.
        if (isConversationValid()) {
            onConversationResumed()
        } else {
            showInvalidDialog()
        }
    }

    protected open fun onConversationResumed() {}

    protected open fun onConversationInfoChanged() {}

    protected open fun onConversationStatusChanged() {}

    protected open fun onMembersChanged() {}

    override fun onUpdateConversation(conversation: Conversation, reason: Int) {
        LogDelegator.d(logTag, "onUpdateConversation, $reason")
        // The conversation is looked up again by the stored id rather than taken from the callback
        // argument.
        this.conversation = ConversationUtils.getConversation(conversationId)
        // Reason 3 goes to the info hook and 5 to the status hook; any other reason only refreshes
        // the stored conversation.
        when (reason) {
            3 -> {
                onConversationInfoChanged()
            }
            5 -> {
                onConversationStatusChanged()
            }
            else -> {
            }
        }
    }

    override fun onDeleteConversation(conversation: Conversation) {
        LogDelegator.d(logTag, "onDeleteConversation")
    }

    /**
     * 移除群成员
     */
    override fun onRemoveMembers(inactiveMembers: MutableList<Member>?) {
        LogDelegator.d(logTag, "onRemoveMembers")
    }

    /**
     * 当前的群被解散
     */
    override fun onDissolveConversation(conversation: Conversation) {
        LogDelegator.d(logTag, "onDissolveConversation")
        // Storing the dissolved conversation lets isConversationValid reflect its new state.
        this.conversation = conversation
        // Setting dissolveHandled beforehand suppresses the dialog for this event.
        if (!dissolveHandled) { showInvalidDialog() }
    }

    /**
     * 退群之后的回调
     */
    override fun onLeaveConversation(conversation: Conversation?) {
        LogDelegator.d(logTag, "onLeaveConversation")
        showInvalidDialog()
    }

    override fun onCreateConversation(conversation: Conversation?) {
        LogDelegator.d(logTag, "onCreateConversation")
    }

    override fun onSilentConversation(conversationId: String, silentStatus: Int) {
        LogDelegator.d(logTag, "onSilentConversation")
    }

    override fun onSilentMember(
        conversationId: String,
        ignoredSilentStatus: Int,
        ignoredMute_uids: MutableList<Long>
    ) {
        LogDelegator.d(logTag, "onSilentMember")
    }

    override fun onAddMembers(ignoredAdds: MutableList<Member>?) {
        LogDelegator.d(logTag, "onAddMembers")
    }

    override fun onUpdateMembers(members: MutableList<Member>) {
        LogDelegator.d(logTag, "onUpdateMembers")
        onMembersChanged()
    }

    override fun onLoadMember(conversationId: String, members: MutableList<Member>?) {
        LogDelegator.d(logTag, "onLoadMember")
        onMembersChanged()
    }

    companion object {
        const val NO_RESULT = 0
    }
}
