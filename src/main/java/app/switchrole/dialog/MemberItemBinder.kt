/*
 * Binds MemberInfo entries into switch-role rows of a BaseDiffAdapter list, reading the current
 * user from UserInfoDelegate to fill the name and organization. Each row click is debounced and
 * handled by a RoleItemClickHandler given this binder and the member, so the handler can reach the
 * public onItemClick callback set from outside.
 */
package app.switchrole.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.main.frame.impl.view.RoleItemClickHandler
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.animation.setDebouncedClick
import app.base.viewbinding.BindingViewHolder
import app.list.diff.BaseDiffAdapter
import app.ui.binding2.SwitchRoleSpecialItemBinding

class MemberItemBinder : BaseDiffAdapter() {
    var onItemClick: ((MemberInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val holderB = holder as BindingViewHolder<SwitchRoleSpecialItemBinding>
        val memberInfo = item as MemberInfo
        val currentUser = UserInfoDelegate.currentSelfUserInfo()
        val nameView = holderB.binding.name
        val memberRole = memberInfo.memberRole
        val nameText: String?
        if (memberRole == MemberRole.Parent.getValue()) {
            val studentName = memberInfo.studentName
            val parentSuffix = getString(R.string.parent)
            nameText = studentName + parentSuffix
        } else {
            // Rows for any other role show the current user's own username, so binding them
            // requires a signed-in user.
            nameText = currentUser!!.username
        }

        nameView.setText(nameText)
        val orgNameView = holderB.binding.orgName
        val orgText: String?
        if (memberInfo.orgID == 0L) {
            orgText = getString(R.string.ecp_main_frame_impl_personal_version)
        } else {
            // An orgID missing from the current user's orgMap yields null, which leaves the org
            // text empty.
            orgText = currentUser!!.orgMap.get(memberInfo.orgID)?.orgName
        }

        orgNameView.setText(orgText)
        holderB.binding.avatar.loadAvatarFromUrl(memberInfo.clientRoleIconURL)
        holderB.binding.root.setDebouncedClick(onClick = RoleItemClickHandler(this, memberInfo))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            SwitchRoleSpecialItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
