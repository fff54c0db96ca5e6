/*
 * Shows the class group count in the member group label of the fragment's view.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.widget.TextView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.ConversationCoreInfo

internal suspend fun ClassManagementDetailFragment.collectClassGroup(classGroup: List<ConversationCoreInfo>?) {
    LogDelegator.i("ClassManagementDetailFragment", "classGroup 222: $classGroup ")
    view?.findViewById<TextView>(R.id.tvMemberGroupCnt)?.let {
        // A null list clears the label; otherwise it shows the size plus a counter suffix, so 3
        // groups gives "3个".
        it.text = classGroup?.let { list ->
            list.size.toString() + "个"
        }
    }
}
