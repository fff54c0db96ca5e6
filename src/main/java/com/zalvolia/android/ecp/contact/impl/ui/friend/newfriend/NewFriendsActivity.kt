/*
 * Screen that lists incoming friend requests and accepts one when its row is tapped. onCreate
 * inflates the binding first, then wires the buttons, builds the list and starts observing the
 * view model, in that order. The observers use the adapter, so initView must run before
 * observeData. Two flows from the view model drive the screen: friend data is diffed into the
 * list, and message strings are shown as centred toasts.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import app.list.diff.DiffListAdapter
import app.contact.binding.NewFriendsActivityBinding
import app.contact.model.item.FriendApplyData
import contact.ui.friend.FriendsViewModelFactory
import contact.friends.diff.FriendItemDiffCallback
import contact.friends.diff.NewFriendsAddFriendClickListener
import contact.friends.diff.NewFriendsCloseListener
import app.animation.showCenterToastText
import kotlinx.coroutines.launch as launchCoroutine
import calendar.util.CalendarUtils.repeatWhileStarted as repeatOnLifecycle

/**
 * Shows incoming friend requests and lets the user accept them.
 */
class NewFriendsActivity : BaseActivity() {

  private lateinit var binding: NewFriendsActivityBinding
  private lateinit var adapter: DiffListAdapter

  /**
   * Created lazily on first access through the factory, so the first use is in initView's click
   * handler or in observeData.
   */
  private val viewModel by viewModels<NewFriendsViewModel> { FriendsViewModelFactory() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = NewFriendsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initAction()
    initView()
    observeData()
  }

  private fun initAction() {
    binding.back.setOnClickListener(
      NewFriendsCloseListener(this)
    )
    binding.addFriends.setOnClickListener(
      NewFriendsAddFriendClickListener(this)
    )
  }

  private fun initView() {
    val diffCallback = FriendItemDiffCallback()
    val binder = NewFriendViewBinder().apply {
      clickListener = {
        it.applyId?.run {
          viewModel.agreeFriendApply(this.toLong())
        }
      }
    }
    diffCallback.apply {
      // Rows are matched to the binder by the FriendApplyData class, so only items of that type
      // use this click handler.
      register(FriendApplyData::class.java, binder)
    }

    // The diff callback object is itself the DiffListAdapter, so registering binders on it
    // configures the adapter.
    adapter = diffCallback
    binding.friendsList.setAdapter(this.adapter)
    binding.friendsList.setLayoutManager(LinearLayoutManager(this))
  }

  private fun observeData() {
    val friends = viewModel.friends
    lifecycleScope.launchCoroutine {
      // Collect only while the screen is at least started
      repeatOnLifecycle(this@NewFriendsActivity, Lifecycle.State.STARTED) {
        friends.collect {
          // Each emitted list is passed to diff, which updates the rows already shown.
          adapter.diff(it)
        }
      }
    }
    val messages = viewModel.messages
    lifecycleScope.launchCoroutine {
      repeatOnLifecycle(this@NewFriendsActivity, Lifecycle.State.STARTED) {
        messages.collect {
          // Every emitted message becomes its own toast.
          this@NewFriendsActivity.showCenterToastText(it)
        }
      }
    }
  }
}
