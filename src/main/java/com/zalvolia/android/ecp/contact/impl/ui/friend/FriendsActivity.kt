/*
 * Shows the friend list screen and keeps it in step with the view model. Creation inflates the
 * binding, wires the back, add and new-friends clicks, and attaches a FriendsAdapter to the list.
 * It then starts three collectors that run only while the activity is started. The friends flow
 * refills the adapter and rebuilds the side-bar letters and jump positions, messages become
 * centred toasts, and applyCount drives the new-friends badge.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendsActivity
import app.contact.binding.ContactFriendsBinding
import contact.ui.friend.AddFriendClickListener
import contact.ui.friend.FriendsActivityHolder
import contact.ui.friend.FriendsBackClickListener
import contact.ui.friend.FriendsLetterListener
import contact.ui.friend.FriendsViewModel
import contact.ui.friend.FriendsViewModelFactory
import contact.ui.friend.adapter.FriendsAdapter
import shared.app.ecp.core.widget.list.AtUserItemDecoration
import app.animation.setDebouncedClick
import app.animation.setVisibleOrInvisible
import app.animation.showCenterToastText
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted
import kotlinx.coroutines.launch as launchWithCatch
import shared.util.kotlin.ext.toLetter
import java.util.Locale

class FriendsActivity : BaseActivity() {
    /**
     * Created on first access through FriendsViewModelFactory and kept by the activity's
     * ViewModelStore across configuration changes.
     */
    private val viewModel by viewModels<FriendsViewModel> {
        FriendsViewModelFactory()
    }
    lateinit var binding: ContactFriendsBinding
    private lateinit var adapter: FriendsAdapter
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContactFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener(FriendsBackClickListener(this))
        binding.addFriends.setOnClickListener(AddFriendClickListener(this))
        binding.newFriendsContainer.setDebouncedClick {
            startActivity(Intent(this, NewFriendsActivity::class.java))
        }

        layoutManager = LinearLayoutManager(this)
        binding.friendsList.layoutManager = layoutManager

        adapter = FriendsAdapter().apply {
            clickListener = FriendsActivityHolder(this@FriendsActivity)
        }
        binding.friendsList.adapter = adapter
        // The decoration is given the adapter itself, so it reads whatever list the adapter
        // currently holds.
        binding.friendsList.addItemDecoration(AtUserItemDecoration(adapter))

        lifecycleScope.launchWithCatch {
            // repeatOnLifecycle cancels the collection when the activity stops and restarts it on
            // the next start, so nothing is collected in the background.
            repeatWhileStarted(Lifecycle.State.STARTED) {
                viewModel.friends.collect {
                    // The whole list is swapped and fully rebound on each emission, with no
                    // diffing.
                    adapter.friends.clear()
                    adapter.friends.addAll(it)
                    adapter.notifyDataSetChanged()

                    // Entries with null or blank pinyin are skipped, and distinct keeps letters in
                    // first-seen order. Initials l, l, w give two letters, in that order.
                    val letters = it.asSequence().filter {
                        !it.nameFirstPinyin.isNullOrBlank()
                    }.map {
                        it.nameFirstPinyin.first().toLetter(Locale.getDefault())
                    }.distinct().toList()
                    binding.quickSideBar.setLetters(letters)

                    // first list position of each initial letter, for jumping from the side bar
                    val positionMap = hashMapOf<String, Int>()
                    // The containsKey check keeps the earliest index per letter, so initials l, w,
                    // w map w to 1. These indices match adapter positions because the adapter
                    // holds this same list in the same order.
                    it.forEachIndexed { index, info ->
                        if (!info.nameFirstPinyin.isNullOrBlank()) {
                            val letter = info.nameFirstPinyin.first().toLetter(Locale.getDefault())
                            if (!positionMap.containsKey(letter)) {
                                positionMap[letter] = index
                            }
                        }
                    }
                    // A new listener is set on each emission so side-bar jumps use the latest
                    // positions.
                    binding.quickSideBar.setOnQuickSideBarTouchListener(
                        FriendsLetterListener(positionMap, this@FriendsActivity)
                    )
                }
            }
        }

        lifecycleScope.launchWithCatch {
            repeatWhileStarted(Lifecycle.State.STARTED) {
                viewModel.messages.collect { showCenterToastText(it) }
            }
        }

        lifecycleScope.launchWithCatch {
            repeatWhileStarted(Lifecycle.State.STARTED) {
                viewModel.applyCount.collect {
                    // A count of zero or less hides the badge.
                    binding.newFriendsCount.setVisibleOrInvisible(it > 0)
                    // The text is capped, so 1500 shows "999" and 42 shows "42".
                    binding.newFriendsCount.text = if (it < 1000) {
                        it.toString()
                    } else {
                        "999"
                    }
                }
            }
        }
    }
}
