/*
 * Shows or hides the fragment's refresh button based on a nullable count of new task records, and
 * fills in the tip text when the button is shown. Both the text and the button's visibility come
 * from one computed value.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.animation.setGone
import app.animation.setVisible
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout

suspend fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleLatestTaskRecordCount(latestTaskRecordCount: Int?) {
  LogDelegator.i(
    "ClassManagementDetailSubFragment",
    "latestTaskRecordCount 111: $this $latestTaskRecordCount "
  )
  // A null count counts as zero, so a missing value hides the button.
  val count = latestTaskRecordCount ?: 0
  val text = when {
    count <= 0 -> null // 新任务记录数 <= 0
    // For example, 42 becomes "42", while 100 falls through to the fixed text.
    count < 100 -> "$count" // 新任务记录数 1-99条
    else -> "多" // 新任务记录数 >= 100条
  }
  if (text != null) {
    // Every lookup goes through the nullable view, so nothing changes if the fragment has no view.
    val tvTips = view?.findViewById<AppCompatTextView>(R.id.refreshTips)
    tvTips?.text = getResString(R.string.ecp_class_management_impl_class_detail_sub_new_task_record, text)
    view?.findViewById<ShadowLayout>(R.id.refreshButton)?.setVisible()
  } else {
    view?.findViewById<ShadowLayout>(R.id.refreshButton)?.setGone()
  }
}
