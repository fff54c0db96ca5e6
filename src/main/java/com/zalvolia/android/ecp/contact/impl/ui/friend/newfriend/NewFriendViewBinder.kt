/*
 * Binds friend-application rows in a RecyclerView. Each row shows the applicant's avatar, name and
 * reason, plus a status button whose look is set by bindApplyStatus. A full bind fills every view
 * and attaches the avatar and status click listeners. A payload bind reads a Bundle of boolean
 * flags and refreshes only the flagged views, keeping the listeners already attached. While an
 * application is loading, the status button shows a spinning image; that animation is cleared when
 * the row settles and again when its holder is recycled.
 */
package com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactItemNewFriendBinding
import app.contact.model.item.FriendApplyData
import ui.adapter.InflatingAdapter
import contact.friends.diff.NewFriendApplyClickListener
import contact.friends.diff.NewFriendUserCardClickListener
import com.zalvolia.android.ecp.model.FriendApplyStatus
import com.zalvolia.android.ecp.ui.extension.getColor
import app.animation.invisible
import app.animation.visible

class NewFriendViewBinder : InflatingAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * A new instance for each row that starts it: one full linear turn every 500 ms around the view's
     * centre (0.5 of its own width and height), repeating until cleared.
     */
    private val rotateAnimation: RotateAnimation get() = run {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            duration = 500
        }
    }

    var clickListener: ((FriendApplyData) -> Unit)? = null

    /**
     * Clears the spinner's animation so a holder reused for another row does not keep rotating.
     * The cast assumes every holder came from onCreateViewHolder below.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as BindingViewHolder<ContactItemNewFriendBinding>).binding.statusLoadingImage.clearAnimation()
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ContactItemNewFriendBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Full bind: a null avatar URL is passed as an empty string, and the status listener receives
     * this binder along with the row's data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        holder as BindingViewHolder<ContactItemNewFriendBinding>
        data as FriendApplyData
        val binding = holder.binding

        binding.avatar.loadAvatarFromUrl(data.fromUserAvatar ?: "")
        binding.avatar.setOnClickListener(NewFriendUserCardClickListener(data, holder))
        binding.name.text = data.fromUserName
        binding.description.text = data.applyReason
        bindApplyStatus(binding, data.applyStatus, data.loading)
        // click listener
        binding.statusContainer.setOnClickListener(NewFriendApplyClickListener(data, this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any, payloads: List<Any>) {
        holder as BindingViewHolder<ContactItemNewFriendBinding>
        data as FriendApplyData
        // Only the first payload is read, and only if it is a Bundle; otherwise the superclass
        // overload handles the bind. Missing keys read as false, so a Bundle with only change_name
        // set updates the name text and leaves the avatar, reason, status and click listeners as
        // they were.
        var flag = payloads.getOrNull(0) as? Bundle
            ?: run {
                super.onBindViewHolder(holder, data, payloads)
                return
            }
        val binding = holder.binding
        if (flag.getBoolean("change_apply_status", false)) {
            bindApplyStatus(binding, data.applyStatus, data.loading)
        }
        if (flag.getBoolean("change_avatar", false)) {
            binding.avatar.loadAvatarFromUrl(data.fromUserAvatar ?: "")
        }
        if (flag.getBoolean("change_name", false)) {
            binding.name.text = data.fromUserName
        }
        if (flag.getBoolean("change_apply_reason", false)) {
            binding.description.text = data.applyReason
        }
    }

    /**
     * Loading takes precedence over status: when loading is true, the status value is ignored and
     * the button gets the disabled background. Otherwise each known status sets a fixed label,
     * text colour and background. Applying is the only state with a filled confirm background; the
     * others clear the background to transparent.
     */
    fun bindApplyStatus(binding: ContactItemNewFriendBinding, status: Int?, loading: Boolean) {
        if (loading) {
            binding.statusText.invisible()
            binding.statusLoadingImage.visible()
            // Each call gets a fresh RotateAnimation from the getter, which replaces any animation
            // already running on the image.
            binding.statusLoadingImage.startAnimation(rotateAnimation)
            binding.statusContainer.setBackgroundResource(R.drawable.contact_bg_button_disable)
        } else {
            binding.statusText.visible()
            binding.statusLoadingImage.invisible()
            // Stops the spinner started in the loading branch, so the hidden image does not keep
            // animating.
            binding.statusLoadingImage.clearAnimation()

            // A null status, or a value that matches no branch, changes nothing here, so the label
            // and colours stay as the row last showed them.
            when (status) {
                FriendApplyStatus.Applying.value -> {
                    binding.statusText.text = "同意"
                    binding.statusText.setTextColor(Color.WHITE)
                    binding.statusContainer.setBackgroundResource(R.drawable.bg_btn_confirm)
                }
                FriendApplyStatus.Agree.value -> {
                    binding.statusText.text = "已同意"
                    binding.statusText.setTextColor(getColor(R.color.ecp_common_text_2))
                    binding.statusContainer.setBackgroundColor(Color.TRANSPARENT)
                }
                FriendApplyStatus.Reject.value -> {
                    binding.statusText.text = "已拒绝"
                    binding.statusText.setTextColor(getColor(R.color.ecp_common_text_2))
                    binding.statusContainer.setBackgroundColor(Color.TRANSPARENT)
                }
                FriendApplyStatus.Ignore.value -> {
                    binding.statusText.text = "已忽略"
                    binding.statusText.setTextColor(getColor(R.color.ecp_common_text_2))
                    binding.statusContainer.setBackgroundColor(Color.TRANSPARENT)
                }
                FriendApplyStatus.Expire.value -> {
                    binding.statusText.text = "已过期"
                    binding.statusText.setTextColor(Color.parseColor("#ABB1BA"))
                    binding.statusContainer.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }
}
