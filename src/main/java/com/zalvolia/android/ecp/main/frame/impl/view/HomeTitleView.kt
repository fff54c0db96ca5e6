/*
 * Builds the home screen's title bar from an inflated header layout and routes its clicks to a
 * HomeTitleCallback delegate. The clickable children share a debounced handler, and onClick maps
 * each of them to one callback method. configItems shows or hides parts from bit flags and swaps
 * in an extra right-hand view. refreshByVisitor switches between the name area and the login area
 * depending on visitor state. In admin mode a long press on the avatar opens a role switch dialog
 * over the top activity.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.animation.setDebouncedClick
import app.animation.setVisibleOrGone
import app.ui.binding2.UserInfoHeaderBinding
import home.tabs.HomeTitleInfo

class HomeTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflates home_title_view with this view as its root, which attaches the children, then binds
     * to this view itself, so the binding's fields are those attached children.
     */
    private val viewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.home_title_view, this)
        UserInfoHeaderBinding.bind(this)
    }
    interface HomeTitleCallback {
        fun onClickAvatar()
        fun onRoleSwitchClick()
        fun onArrowClick()
        fun onMoreClick(view: View)
        fun onAddClick()
    }

    /**
     * Receiver of all title bar clicks; while it is null, clicks are silently dropped.
     */
    var delegate: HomeTitleCallback? = null

    init {
        viewBinding.avatar.setDebouncedClick { this.onClick(it) }
        if (AppConfigDelegate.isAdminMode()) {
            // 管理员模式下长按头像，弹出角色切换弹窗
            viewBinding.avatar.setOnLongClickListener {
                // Pairs each member's type with its org ID; the filter below tests members of the
                // same list against these pairs.
                val roleKeys = UserInfoDelegate.currentSelfUserInfo()?.memberInfoList
                    ?.map { Pair(it.memberType, it.orgID) } ?: emptyList()
                val matchedMembers = UserInfoDelegate.currentSelfUserInfo()?.memberInfoList
                    ?.filter { roleKeys.contains(Pair(it.memberType, it.orgID)) }
                // The dialog opens only when there is at least one matched member and an activity
                // is on top of the stack; otherwise the long press shows nothing.
                if (!matchedMembers.isNullOrEmpty()) {
                    val topActivity = EduActivityStack.getTopActivity()
                    if (topActivity != null) {
                        val dialog = SwitchRoleForSpecialDialog(topActivity)
                        dialog.adapter?.let {
                            it.items = matchedMembers
                            it.notifyDataSetChanged()
                        }
                        // Touching outside the dialog does not close it.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                // Returns true in every case, so the long press is consumed and no regular click
                // follows it.
                true
            }
        }
        viewBinding.nameContainer.setDebouncedClick { this.onClick(it) }
        viewBinding.search.setDebouncedClick { this.onClick(it) }
        viewBinding.menu.setDebouncedClick { this.onClick(it) }
        viewBinding.loginLayout.setDebouncedClick { this.onClick(it) }
        // Applied once at construction; later changes in visitor state show only when
        // refreshByVisitor is called again.
        refreshByVisitor()
    }

    fun configItems(items: HomeTitleInfo) {
        // flags 按位控制标题栏各元素的显示
        setVisibleOrGone((items.flags and 1) != 0)
        viewBinding.avatar.setVisibleOrGone((items.flags and 2) != 0)
        // For visitors the name area keeps what refreshByVisitor set, so bit 4 has no effect.
        if (!UserInfoDelegate.isVisitor()) {
            viewBinding.nameContainer.setVisibleOrGone((items.flags and 4) != 0)
        }
        viewBinding.search.setVisibleOrGone((items.flags and 8) != 0)
        viewBinding.menu.setVisibleOrGone((items.flags and 0x10) != 0)
        // The left container is only cleared; the right container receives the view from
        // createTitleView when that view is non-null.
        viewBinding.leftExtraViewContainer.removeAllViews()
        viewBinding.rightExtraViewContainer.apply {
            removeAllViews()
            val rightView = items.createTitleView(context)
            rightView?.let { addView(it) }
        }
    }

    /**
     * Matches the clicked child by identity against the bound views; search is reported as
     * onArrowClick, the login area as onAddClick, and any other view is ignored.
     */
    override fun onClick(v: View) {
        if (v == viewBinding.avatar) {
            delegate?.onClickAvatar()
        } else if (v == viewBinding.nameContainer) {
            delegate?.onRoleSwitchClick()
        } else if (v == viewBinding.search) {
            delegate?.onArrowClick()
        } else if (v == viewBinding.menu) {
            delegate?.onMoreClick(v)
        } else if (v == viewBinding.loginLayout) {
            delegate?.onAddClick()
        }
    }

    fun refreshByVisitor() {
        if (UserInfoDelegate.isVisitor()) {
            // 游客没有头像,也没有角色
            viewBinding.avatar.loadAvatarFromUrl("")
            viewBinding.nameContainer.visibility = GONE
            viewBinding.loginLayout.visibility = VISIBLE
        } else {
            viewBinding.nameContainer.visibility = VISIBLE
            viewBinding.loginLayout.visibility = GONE
        }
    }

    fun setArrowUp(isUp: Boolean) {
        // A rotation of 180 degrees flips the arrow, and 0 restores its layout orientation.
        viewBinding.arrow.rotation = if (isUp) 180F else 0F
    }

    fun setArrowVisibility(isVisible: Boolean) {
        viewBinding.arrow.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setAvatar(avatarUrl: String?) {
        // A null URL becomes an empty string, the same value used for visitors.
        viewBinding.avatar.loadAvatarFromUrl(avatarUrl.orEmpty())
    }

    fun setOrgName(orgName: CharSequence?) {
        viewBinding.orgName.text = orgName
    }

    fun setUserName(userName: CharSequence?) {
        viewBinding.name.text = userName
    }
}
