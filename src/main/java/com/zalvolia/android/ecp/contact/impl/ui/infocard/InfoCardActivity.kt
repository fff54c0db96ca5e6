/*
 * Shows another user's info card: a header with avatar, name and gender icon, a list of rows, and
 * buttons whose visibility follows the friend and pending-request states. onCreate inflates the
 * binding, wires click listeners and the list adapter, then starts two flow collectors that run
 * only while the activity is at least STARTED. One collector combines the item, friend and pending
 * flows, diffs the rows into the adapter and updates the buttons. The other fills the header from
 * the user card and sets the message button's click handler.
 */
package com.zalvolia.android.ecp.contact.impl.ui.infocard

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.model.UserGender
import app.animation.setDebouncedClick
import app.animation.setInvisible
import app.animation.setVisible
import app.animation.showCenterToastText
import app.contact.binding.InfoCardBinding
import app.contact.model.result.DataState
import app.contact.infocard.InfoCardViewModel
import app.contact.infocard.InfoCardViewModelFactory
import app.contact.infocard.InfoTextRow
import app.contact.infocard.InfoActionRow
import app.contact.infocard.InfoCardBackClickListener
import app.contact.infocard.InfoCardCloseListener
import app.contact.infocard.InfoCardAppBarListener
import app.contact.infocard.InfoCardSettingsClickListener
import app.contact.infocard.InfoCardFinishClickListener
import contact.ui.info.card.ClassInfoCardAdapter
import contact.ui.info.card.NoticeCardAdapter
import app.list.diff.DiffListAdapter
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class InfoCardActivity: BaseActivity() {
    lateinit var binding: InfoCardBinding
    /**
     * Created lazily on first access; the factory receives this activity and the launching
     * intent's extras.
     */
    val viewModel: InfoCardViewModel by viewModels { InfoCardViewModelFactory(this, intent.extras) }
    val whiteBackground = ColorDrawable(com.zalvolia.android.ecp.ui.extension.getColor(android.R.color.white))
    lateinit var adapter: DiffListAdapter

    private fun isPendingRequest(): Boolean {
        // Only a Success whose data is true counts as pending; loading, failed or false states all
        // give false.
        return (viewModel.pendingFlow.value as? DataState.Success<*>)?.data == true
    }

    private fun isFriend(): Boolean {
        return (viewModel.loadingFlow.value as? DataState.Success<*>)?.data == true
    }

    /**
     * Until this is true, button visibility is left as the layout sets it, so no button flickers
     * before the friend state is known.
     */
    private fun isFriendStateLoaded(): Boolean {
        return viewModel.loadingFlow.value is DataState.Success<*>
    }

    fun startApplyFriend() {
        viewModel.userId?.let {
            val intent = Intent(this, ApplyActivity::class.java)
            intent.putExtra("target_user_id", it.toLong())
            // Request code 1 matches the branch in onActivityResult that shows a toast for a sent
            // request.
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK show no toast; request code 2 shows the second toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                showCenterToastText("已发送好友添加申请")
            } else if (requestCode == 2) {
                showCenterToastText("已删除好友")
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfoCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated first, and initView must assign the lateinit adapter before
        // observeData's transform calls adapter.diff.
        initEvents()
        initView()
        observeData()
    }
    
    private fun initEvents() {
        binding.back.setOnClickListener(InfoCardFinishClickListener(this))

        binding.actionMore.setOnClickListener(InfoCardSettingsClickListener(this))

        binding.actionAdd.setOnClickListener(InfoCardBackClickListener(this))

        binding.addFriends.setOnClickListener(InfoCardCloseListener(this))
    }


    private fun initView() {
        binding.appBar.addOnOffsetChangedListener(InfoCardAppBarListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DiffListAdapter().apply {
            register(InfoTextRow::class.java, ClassInfoCardAdapter())
            register(InfoActionRow::class.java, NoticeCardAdapter().apply {
                // Row clicks open the tapped user's own info card through ContactsDelegate.
                this.onItemClickListener = { userId ->
                    ContactsDelegate.launchUserCard(this@InfoCardActivity, userId)
                }
            })
        }
        binding.recyclerView.adapter = adapter
    }
    
    private fun observeData() {
        // The list and the action buttons are updated inside the combine transform.
        val itemFlow = combine(viewModel.itemsFlow, viewModel.loadingFlow, viewModel.pendingFlow) { items, _, _ ->
            adapter.diff(items)
            if (isFriendStateLoaded()) {
                // Worked cases: not friend and not pending shows only addFriends; pending and not
                // friend shows only actionAdd; friend shows only actionMore, whatever the pending
                // state.
                binding.addFriends.visibility = if (!isPendingRequest() && !isFriend()) View.VISIBLE else View.GONE
                binding.actionAdd.visibility = if (isPendingRequest() && !isFriend()) View.VISIBLE else View.GONE
                binding.actionMore.visibility = if (isFriend()) View.VISIBLE else View.GONE
            }
        }
        val minActiveState = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection starts when the activity reaches STARTED, is cancelled on stop, and
            // restarts on the next start.
            this@InfoCardActivity.repeatOnLifecycle(minActiveState) {
                // The collect body is empty because all the work happens in the combine transform,
                // and nothing runs unless this collector is active.
                itemFlow.collect { }
            }
        }
        val userCardFlow = viewModel.userCardFlow
        lifecycleScope.launch {
            this@InfoCardActivity.repeatOnLifecycle(minActiveState) {
                // A null card clears the avatar and name, hides the gender icon, and leaves any
                // earlier message click handler in place.
                userCardFlow.collect { userCardResp ->
                    binding.avatar.loadAvatarFromUrl(userCardResp?.avatarURL.orEmpty())
                    binding.name.text = userCardResp?.userName.orEmpty()
                    when (userCardResp?.gender) {
                        UserGender.Female.value -> {
                            binding.gender.setVisible()
                            binding.gender.setImageResource(R.drawable.ic_female)
                        }
                        UserGender.Male.value -> {
                            binding.gender.setVisible()
                            binding.gender.setImageResource(R.drawable.ic_male)
                        }
                        else -> {
                            binding.gender.setInvisible()
                        }
                    }
                    userCardResp?.let { resp ->
                        binding.btnMessage.setDebouncedClick {
                            if (!(isFriend() || isPendingRequest())) {
                                this@InfoCardActivity.showCenterToastText("添加对方为好友即可发送消息")
                            } else {
                                IMDelegator.createSingleConversation(resp.userID)
                            }
                        }
                    }
                }
            }
        }
    }
}
