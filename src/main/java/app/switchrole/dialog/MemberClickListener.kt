/*
 * Forwards a click on a SwitchRoleView row to onMemberSelected with the MemberInfo at the holder's
 * position at click time; without a callback the click is ignored.
 */
package app.switchrole.dialog

import android.view.View
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleView

class MemberClickListener(val roleView: SwitchRoleView, holder: SwitchRoleView.RoleViewHolder) :
    View.OnClickListener {
    val holder: SwitchRoleView.RoleViewHolder

    init {
        this.holder = holder
    }

    override fun onClick(v: View) {
        val listener = this.roleView.onMemberSelected
        if (listener != null) {
            listener.invoke(this.roleView.userInfo!!.memberInfoList.get(this.holder.adapterPosition))
        }
    }
}
