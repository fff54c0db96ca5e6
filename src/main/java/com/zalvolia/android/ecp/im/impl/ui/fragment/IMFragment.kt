/*
 * Shows the conversation list screen: it builds a swipeable RecyclerView, starts a view model that
 * supplies conversation items, toggles a no-network banner, and refreshes rows whose read receipt
 * changed for conversations where the user sent the last message. onCreateView inflates the
 * binding. onViewCreated then builds the list, initialises the view model, registers the read-info
 * listener and subscribes to network events. onDestroyView releases the list helpers and
 * unregisters the listener before clearing the binding. The binding exists only between
 * onCreateView and the end of onDestroyView, so getBinding throws outside that window.
 */
package com.zalvolia.android.ecp.im.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationItemRepository
import com.zalvolia.android.ecp.im.impl.conversation.ConversationReadInfoUpdateListener
import com.zalvolia.android.ecp.im.impl.conversation.ConversationReadInfoUpdater
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.conversation.IMViewModel
import com.zalvolia.android.ecp.im.impl.conversation.IMViewModelFactory
import com.zalvolia.android.ecp.im.impl.conversation.adapter.ConversationAdapter
import com.zalvolia.android.ecp.im.impl.conversation.ui.widget.ConversationRecyclerViewScrollHelper
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.jeremyliao.liveeventbus.LiveEventBus
import app.im.core.listener.IMClient
import app.im.sdk.core.internal.utils.ConversationObserverRegistry
import app.im.ui.binding.ImFragmentBinding
import app.im.ui.observer.ConversationItemObserver
import app.im.ui.observer.IMFragmentChangeObserver
import app.im.ui.observer.ResetSwipeTask
import app.recycler.scroll.SpacingItemDecoration
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import home.tabs.LayoutFragment

class IMFragment : LayoutFragment() {
    private var binding: ImFragmentBinding? = null
    var adapter: ConversationAdapter? = null
    lateinit var recyclerViewSwipeManager: RecyclerViewSwipeManager
    lateinit var recyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager
    lateinit var conversationWrapperAdapter: RecyclerView.Adapter<*>
    lateinit var recyclerViewScrollHelper: ConversationRecyclerViewScrollHelper
    private val readInfoUpdater by lazy { ConversationReadInfoUpdater(lifecycleScope) }
    /**
     * Last read state (0 or 100) seen per conversation id; as a fragment field it outlives view
     * recreation, so cached states carry over to the next view.
     */
    private val readStates = HashMap<String, Int>()
    private val updatedConversationIds = arrayListOf<String>()
    /**
     * Lazy, so the same listener instance is added in onViewCreated and removed in onDestroyView;
     * a new instance would not match on removal.
     */
    private val readInfoUpdateListener by lazy {
        object : ConversationReadInfoUpdateListener() {
            override fun onReadInfoUpdate(conversationIds: List<String>?) {
                super.onReadInfoUpdate(conversationIds)
                // A null id list is treated as empty, and only ids whose read state actually
                // changed reach the view model.
                val updateConversationIds = filterUpdateConversationIds(conversationIds.orEmpty())
                LogDelegator.d("IMFragment", "onReadInfoUpdate: update $updateConversationIds")
                viewModel.updateConversationItems(updateConversationIds, "onReadInfoUpdate")
                updatedConversationIds.removeAll(updateConversationIds)
            }
        }
    }

    /**
     * Example: a self-sent last message is first seen read, so there is no cached state, the id is
     * returned and 100 is stored. On the next callback it is still 100, so the id is skipped.
     * Missing conversations, those without a last message, and those whose last message came from
     * someone else are skipped and leave the cache untouched.
     */
    private fun filterUpdateConversationIds(conversationIds: List<String>): List<String> {
        val updateConversationIds = arrayListOf<String>()
        for (conversationId in conversationIds) {
            val conversation = ConversationUtils.getNullableConversation(conversationId) ?: continue
            val lastMessage = conversation.lastMessage ?: continue
            if (!lastMessage.isSelf) {
                continue
            }
            // 100 when the own last message has been read, 0 otherwise
            val readState = if (MessageParser.isMessageRead(lastMessage)) {
                100
            } else {
                0
            }
            val preReadState = readStates[conversationId]
            // The first sighting of a conversation always counts as a change.
            if (preReadState == null || readState != preReadState) {
                updateConversationIds.add(conversationId)
            }
            // Stored even when unchanged, so the cache always holds the latest state.
            readStates[conversationId] = readState
        }
        return updateConversationIds
    }

    private val conversationItemRepository by lazy {
        ConversationItemRepository(lifecycleScope)
    }

    /**
     * Scoped to this fragment through ViewModelProvider; the factory injects the repository, which
     * uses the fragment's lifecycleScope.
     */
    private val viewModel by lazy {
        val factory = IMViewModelFactory(conversationItemRepository)
        ViewModelProvider(this, factory)[IMViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing login is only logged; setup continues regardless.
        if (!IMClient.getInstance().isLoggedIn) {
            LogDelegator.w("IMFragment", "onViewCreated: im sdk not login")
        }
        // The list and its adapter are in place before the view model is initialised with an
        // observer holding this fragment.
        initConversationList()
        initViewModelAndLoadData()
        // Sets the banner's initial state from current connectivity; later changes arrive through
        // the network event registered below.
        setNoNetworkVisible(!NetworkUtils.isNetworkAvailable(IMApi.getApplication()))
        ConversationObserverRegistry.getInstance().observers.add(readInfoUpdateListener)
        registerNetworkChangeEvent()
    }

    private fun registerNetworkChangeEvent() {
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed.
        LiveEventBus.get("event_bus_key_network_change", Boolean::class.java)
            .observe(viewLifecycleOwner, IMFragmentChangeObserver(this))
    }

    /**
     * GONE rather than INVISIBLE, so the hidden banner takes no layout space.
     */
    fun setNoNetworkVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().clNetworkError.visibility = View.VISIBLE
        } else {
            getBinding().clNetworkError.visibility = View.GONE
        }
    }

    private fun initViewModelAndLoadData() {
        viewModel.init(ConversationItemObserver(this))
    }

    private fun initConversationList() {
        recyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        // Blocks vertical scrolling while a swipe animation runs, and makes sure the guard is
        // enabled.
        recyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
        if (!recyclerViewTouchActionGuardManager.isEnabled) {
            recyclerViewTouchActionGuardManager.isEnabled = true
        }
        recyclerViewSwipeManager = RecyclerViewSwipeManager()
        val conversationAdapter = ConversationAdapter(this)
        adapter = conversationAdapter
        // The RecyclerView receives this wrapper, not the raw adapter; the raw one stays reachable
        // through the adapter field.
        conversationWrapperAdapter = recyclerViewSwipeManager.createWrappedAdapter(conversationAdapter)
        getBinding().rvConversation.setHasFixedSize(true)
        getBinding().rvConversation.adapter = conversationWrapperAdapter
        val layoutManager = LinearLayoutManager(context)
        getBinding().rvConversation.layoutManager = layoutManager
        getBinding().rvConversation.addItemDecoration(SpacingItemDecoration(vertical = 2f))
        // Change animations are off with zero duration, so item updates redraw in place without a
        // crossfade.
        getBinding().rvConversation.itemAnimator = SwipeDismissItemAnimator().apply {
            supportsChangeAnimations = false
            changeDuration = 0L
        }
        // The touch guard is attached before the swipe manager.
        recyclerViewTouchActionGuardManager.attachRecyclerView(getBinding().rvConversation)
        recyclerViewSwipeManager.attachRecyclerView(getBinding().rvConversation)
        // A swiped row takes 200 ms to slide back to its resting position.
        recyclerViewSwipeManager.returnToDefaultPositionAnimationDuration = 200L
        // The callback posts ResetSwipeTask to the RecyclerView's queue, so the reset runs after
        // the current scroll or layout pass.
        recyclerViewScrollHelper = ConversationRecyclerViewScrollHelper(layoutManager, {
            getBinding().rvConversation.post(ResetSwipeTask(this))
        }, null).also {
            it.attach(getBinding().rvConversation)
        }
    }

    private fun getBinding(): ImFragmentBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }

    /**
     * releaseOnDestroyView still calls getBinding, so it must run before binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseOnDestroyView()
        ConversationObserverRegistry.getInstance().observers.remove(readInfoUpdateListener)
        binding = null
    }

    /**
     * The adapter is detached from the RecyclerView before the wrapper chain is released, and the
     * scroll helper is detached last.
     */
    private fun releaseOnDestroyView() {
        recyclerViewSwipeManager.release()
        // detach the touch guard from its recycler view
        recyclerViewTouchActionGuardManager.release()
        getBinding().rvConversation.itemAnimator = null
        getBinding().rvConversation.adapter = null
        WrapperAdapterUtils.releaseAll(conversationWrapperAdapter)
        recyclerViewScrollHelper.detach(getBinding().rvConversation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ImFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    companion object {
        /**
         * Give code outside the class access to the private binding and read-info updater.
         */
        fun getBindingOf(fragment: IMFragment): ImFragmentBinding = fragment.getBinding()

        fun getReadInfoUpdaterOf(fragment: IMFragment): ConversationReadInfoUpdater = fragment.readInfoUpdater
    }
}
