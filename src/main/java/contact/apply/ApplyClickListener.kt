/*
 * Click handler that reads the target user id and typed reason from the activity and asks its view
 * model to send the apply request, skipping unset ids.
 */
package contact.apply

import android.view.View
import app.contact.binding.ContactApplyBinding
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity

class ApplyClickListener(private val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val userId = activity.targetUserId
        // Long.MIN_VALUE stands for an unset user id
        if (userId != null && userId != Long.MIN_VALUE) {
            // Null field text gives a null reason, not an empty string.
            val reason = (activity.binding as ContactApplyBinding).applyReason.text?.toString()
            activity.viewModel.sendApply(userId, reason)
        }
    }
}
