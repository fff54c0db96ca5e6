/*
 * Shows the members of one conversation so the user can pick whom to mention, and returns the
 * chosen user ids to the caller as a long array. onCreate reads the conversation id from the
 * intent and stores it with its conversation on MentionViewModel. It then wires the RecyclerView,
 * adapter, click listeners and LiveData observers, and fills the member list twice: first from
 * cached names, then from a coroutine that reloads the members. The view model must be filled
 * before the list is set up, because the later steps read the stored conversation. Each step runs
 * only when its PatchProxy.proxy call reports isSupported as false.
 */
package com.zalvolia.android.ecp.im.impl.input.at

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import app.im.ui.binding.ActivityAtUserListBinding
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import shared.app.ecp.core.widget.list.AtUserItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import im.input.at.userlist.AtSelectBean
import im.input.at.userlist.AtUserAdapter
import im.input.at.userlist.AtUserSelectionHandler
import im.input.at.userlist.AtAllPermissionObserver
import im.input.at.userlist.FinishClickListener
import im.input.at.userlist.MentionViewModel
import im.input.at.userlist.SelectAllClickListener
import im.input.at.userlist.SelectionModeObserver
import im.input.at.userlist.UserListObserver
import kotlinx.coroutines.launch

class AtUserListActivity : BaseBindingActivity<ActivityAtUserListBinding>() {

    companion object {
        /**
         * Log tag used when the activity finishes because the conversation id is missing.
         */
        val TAG = AtUserListActivity::class.java.simpleName
    }

    /**
     * Activity-scoped view model obtained through the viewModels delegate; the code below reaches
     * it through viewModelImpl rather than directly.
     */
    val viewModel by viewModels<MentionViewModel>()
    var layoutManager: LinearLayoutManager? = null
    @JvmField
    var adapter: AtUserAdapter? = null

    /**
     * Hands the selected user ids back under the key "intent_key_at_result" with RESULT_OK and
     * closes the screen, so the caller reads the array from the result intent.
     */
    fun returnSelectedIds(sel: LongArray) {
        if (PatchProxy.proxy(arrayOf(sel), this, null, false, 10025).isSupported) {
            return
        }
        val intent = Intent()
        intent.putExtra("intent_key_at_result", sel)
        setResult(RESULT_OK, intent)
        finish()
    }

    val viewModelImpl: MentionViewModel
        get() {
            // When PatchProxy reports isSupported, its result is cast and returned in place of the
            // delegated view model.
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 10033)
            return if (result.isSupported) {
                result.result as MentionViewModel
            } else viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
            "onCreate",
            true
        )
        // If PatchProxy takes the call, the trace is closed and the method returns before
        // super.onCreate runs.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 10023).isSupported) {
            ActivityAgent.onTrace(
                "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
                "onCreate",
                false
            )
            return
        }
        super.onCreate(savedInstanceState)

        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10028).isSupported) {
            val conversationId = intent.getStringExtra("intent_key_conversation_id")
            // A null or empty id ends the screen at once, so no list, listener or observer is set
            // up.
            if (conversationId.isNullOrEmpty()) {
                LogDelegator.e(TAG, "conversationId is null or empty")
                finish()
                ActivityAgent.onTrace(
                    "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
                    "onCreate",
                    false
                )
                return
            } else {
                val userListViewModel = viewModelImpl
                if (!PatchProxy.proxy(arrayOf(conversationId), userListViewModel, null, false, 10043).isSupported) {
                    // The id and conversation are stored first because the member-loading block
                    // below reads conversation.memberIds.
                    userListViewModel.conversationId = conversationId
                    userListViewModel.conversation = ConversationUtils.getConversation(conversationId)
                }
            }
        }
        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10022).isSupported) {
            IMApi.IMApiHelper.applyStatusBarPadding(binding.clTitleBar)
            val context = binding.rvUserList.context
            layoutManager = LinearLayoutManager(context)
            binding.rvUserList.let {
                layoutManager?.apply {
                    it.layoutManager = this
                }
                // The adapter starts from the list currently held in members; later lists arrive
                // through UserListObserver.
                adapter = AtUserAdapter(viewModelImpl.members.value!!, viewModelImpl)
                it.adapter = adapter
                adapter?.let { atUserAdapter -> it.addItemDecoration(AtUserItemDecoration(atUserAdapter)) }
            }
            // Cancel, select-all, item selection and both observers all receive this activity, so
            // they act on its view model and adapter.
            binding.tvCancel.setOnClickListener(FinishClickListener(this))
            binding.tvOperation.setOnClickListener(SelectAllClickListener(this))
            adapter?.listener = AtUserSelectionHandler(this)
            viewModelImpl.members.observe(this, UserListObserver(this))
            viewModelImpl.atAllSelected.observe(this, SelectionModeObserver(this))
        }

        if (!PatchProxy.proxy(arrayOf(), this, null, false, 10031).isSupported) {
            val userListViewModel = viewModelImpl
            if (!PatchProxy.proxy(arrayOf(), userListViewModel, null, false, 10048).isSupported) {
                // Show the conversation's member ids right away, named from the local user cache
                val memberIds = userListViewModel.conversation.memberIds.distinct()
                val atMembers = ArrayList<AtSelectBean>()
                for (uid in memberIds) {
                    val name = UserCenter.getUserName(uid)
                    // The first-letter key is stored with each entry, next to the uid and name.
                    val pinyin = IMApi.IMApiHelper.getFirstLetterKey(name)
                    atMembers.add(AtSelectBean(uid, name, pinyin))
                }
                // Assigning the value on the main thread notifies UserListObserver, which was
                // registered above.
                userListViewModel.members.value = userListViewModel.sortMembers(atMembers)
                userListViewModel.memberIds = memberIds
                val conversation = userListViewModel.conversation
                if (!PatchProxy.proxy(arrayOf(conversation), userListViewModel, null, false, 10046).isSupported) {
                    // Reload the members with their aliases and refresh the list
                    userListViewModel.viewModelScope.launch {
                        val memberList = ConversationManager.getMembers(conversation)
                        val updatedMembers = ArrayList<AtSelectBean>()
                        for (member in memberList) {
                            // An empty or null alias falls back to the cached user name, so alias
                            // "" yields the UserCenter name.
                            val name = if (!TextUtils.isEmpty(member.alias)) member.alias else UserCenter.getUserName(member.uid)
                            updatedMembers.add(AtSelectBean(member.uid, name, IMApi.IMApiHelper.getFirstLetterKey(name)))
                        }
                        // This replaces the first list; viewModelScope resumes on the main
                        // dispatcher, so setting the value here is allowed.
                        userListViewModel.members.value = userListViewModel.sortMembers(updatedMembers)
                    }
                }
            }
            // Listens for Boolean events on the "event_bus_key_at_all_permission" key only while
            // this activity's lifecycle is active.
            val atAllPermissionObserver = AtAllPermissionObserver(this)
            LiveEventBus.get(
                "event_bus_key_at_all_permission", Boolean::class.java
            ).observe(this, atAllPermissionObserver)
        }
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
            "onCreate",
            false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
            "onResume",
            false
        )
    }

    override fun onStop() {
        // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on the
        // decor view; any Throwable it raises is swallowed, so onStop does not throw from this
        // step.
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Records the start of the focus change in ActivityAgent, then delegates to the
        // superclass.
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
