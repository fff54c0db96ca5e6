/*
 * Lists the roles a user holds as rows in a RecyclerView and marks the row that matches the
 * current role. bindData stores the UserInfo and the current MemberInfo, then refreshes the whole
 * list. RoleAdapter reads both fields straight from the enclosing view each time it counts or
 * binds rows. Each row's text, avatar and tag come from one MemberInfo plus the user's name and
 * org map, and checkIsSameMember decides where the tag shows.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RoleListBinding
import app.switchrole.dialog.MemberClickListener
import app.animation.setDebouncedClick
import app.support.utils.AppUtils as DisplayUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.model.MemberType
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.image.AvatarImageView

class SwitchRoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val viewBinding: RoleListBinding
    /**
     * Role whose row gets the visible tag; null means no row is tagged.
     */
    private var currentMemberInfo: MemberInfo? = null
    var userInfo: UserInfo? = null
    var onMemberSelected: ((MemberInfo) -> Unit)? = null
    var onAddRoleClicked: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // When PatchProxy reports support, its result is used as the binding; otherwise
        // layout_change_role is inflated into this view and bound from it.
        val inflateResult = PatchProxy.proxy(arrayOf<Any?>(inflater, this), null, null, true, 12366)
        viewBinding = if (inflateResult.isSupported) {
            inflateResult.result as RoleListBinding
        } else {
            inflater.inflate(R.layout.layout_change_role, this)
            RoleListBinding.bind(this)
        }
        viewBinding.roleList.layoutManager = LinearLayoutManager(context)
        viewBinding.roleList.adapter = RoleAdapter()
        // Padding is left 8, top 8, right 4 and bottom 12, each passed through dpToPx with the
        // display density, getScale() and 0.5f, then truncated by toInt.
        val hpd = DisplayUtils.dpToPx(
            DisplayUtils.getDisplayMetrics(AppConfigDelegate).density, 8f, getScale(), 0.5f
        ).toInt()
        val vpd = DisplayUtils.dpToPx(
            DisplayUtils.getDisplayMetrics(AppConfigDelegate).density, 8f, getScale(), 0.5f
        ).toInt()
        val rightPadding = DisplayUtils.dpToPx(
            DisplayUtils.getDisplayMetrics(AppConfigDelegate).density, 4f, getScale(), 0.5f
        ).toInt()
        val bottomPadding = DisplayUtils.dpToPx(
            DisplayUtils.getDisplayMetrics(AppConfigDelegate).density, 12f, getScale(), 0.5f
        ).toInt()
        setPadding(hpd, vpd, rightPadding, bottomPadding)
        orientation = VERTICAL
        viewBinding.addRoleLayout.setDebouncedClick {
            // Consumes clicks without any action.
        }
    }

    /**
     * Returns false when there is no current role or the memberType values differ. For the Parent
     * type both orgID and studentID must match; for any other type orgID alone decides. For
     * example, two Parent entries with orgID 5 and studentIDs 1 and 2 differ, while two non-Parent
     * entries with orgID 5 match.
     */
    private fun checkIsSameMember(
        memberInfo: MemberInfo,
        currentMemberInfo: MemberInfo?
    ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                memberInfo,
                currentMemberInfo
            ),
            this,
            changeQuickRedirect,
            false,
            12624
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        if (currentMemberInfo == null) {
            return false
        }
        val currentType = currentMemberInfo.memberType
        val memberType = memberInfo.memberType
        if (currentType != memberType) {
            return false
        }
        return if (currentType == MemberType.Parent.value) {
            currentMemberInfo.orgID == memberInfo.orgID && currentMemberInfo.studentID == memberInfo.studentID
        } else {
            currentMemberInfo.orgID == memberInfo.orgID
        }
    }

    /**
     * Both fields are stored before the refresh so the rebound rows read the new list and the new
     * current role; a full notifyDataSetChanged is used because either change can affect every
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindData(userInfo: UserInfo, memberInfo: MemberInfo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(userInfo, memberInfo),
                this,
                changeQuickRedirect,
                false,
                12622
            ).isSupported
        ) {
            return
        }
        this.userInfo = userInfo
        currentMemberInfo = memberInfo
        val adapter: RecyclerView.Adapter<*>? = viewBinding.roleList.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    inner class RoleAdapter : RecyclerView.Adapter<RoleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(parent, Integer.valueOf(viewType)),
                this,
                null,
                false,
                12619
            )
            if (result.isSupported) {
                return (result.result as RoleViewHolder)
            }
            val holder = RoleViewHolder.create(parent.context, parent)
            val itemView = holder.itemView
            val switchRoleView = this@SwitchRoleView
            // The listener is attached once per holder at creation, not on each bind, and it
            // receives this view and the holder rather than a fixed item.
            itemView.setOnClickListener(MemberClickListener(switchRoleView, holder))
            return holder
        }

        override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(holder, Integer.valueOf(position)),
                    this,
                    null,
                    false,
                    12618
                ).isSupported
            ) {
                return
            }
            // getItemCount returns 0 while userInfo is null, so rows are only bound once userInfo
            // has been set.
            val memberInfo = userInfo!!.memberInfoList[position]
            // A row whose memberRole is Parent shows the student name followed by the parent
            // string; any other row shows the account username. This checks memberRole, while
            // checkIsSameMember compares memberType.
            holder.nameView.text =
                if (memberInfo.memberRole == MemberRole.Parent.value) "${memberInfo.studentName}${getString(R.string.parent)}" else userInfo!!.username
            // orgID 0 selects the personal-version label; otherwise the name comes from orgMap,
            // and an orgID missing from the map leaves the text null.
            holder.orgNameView.text = if (memberInfo.orgID == 0L) {
                getString(
                    R.string.ecp_main_frame_impl_personal_version
                )
            } else {
                userInfo!!.orgMap[memberInfo.orgID]?.orgName
            }
            holder.avatarView.loadAvatarFromUrl(memberInfo.clientRoleIconURL)
            val tagView = holder.tagView
            // Only the row matching currentMemberInfo shows the tag; GONE rather than INVISIBLE
            // removes the tag's space on all other rows.
            tagView.visibility = if (checkIsSameMember(
                    memberInfo,
                    currentMemberInfo
                )
            ) VISIBLE else GONE
        }

        override fun getItemCount(): Int {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                12620
            )
            if (result.isSupported) {
                return (result.result as Int)
            }
            // Zero rows while userInfo or its list is null.
            return userInfo?.memberInfoList?.size ?: 0
        }
    }

    /**
     * Looks up the four row views by id once in init, so binding only assigns values.
     */
    class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarImageView
        val nameView: TextView
        val orgNameView: TextView
        val tagView: TextView

        companion object {
            fun create(context: Context, parent: ViewGroup): RoleViewHolder {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(context, parent),
                    this,
                    null,
                    false,
                    12621
                )
                if (result.isSupported) {
                    return (result.result as RoleViewHolder)
                }
                // Inflated against parent for its layout params but not attached, since
                // RecyclerView adds the view itself.
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.layout_role_item, parent, false)
                return RoleViewHolder(itemView)
            }
        }

        init {
            avatarView = itemView.findViewById(R.id.avatar)
            nameView = itemView.findViewById(R.id.name)
            orgNameView = itemView.findViewById(R.id.org_name)
            tagView = itemView.findViewById(R.id.tag)
        }
    }

    /**
     * Only checkIsSameMember and bindData hand changeQuickRedirect to PatchProxy; the other calls
     * in this file pass null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
