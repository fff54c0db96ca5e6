package com.zalvolia.android.ecp.classes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// For the class tests: a tap once the app's click debounce has passed, a text view found by its text,
// and an interest class of the signed-in teacher made through the class service.

internal fun click(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun find(view: View, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

internal fun createClass(name: String, members: List<Long> = emptyList()): ManagementClass {
    val req = TeacherCreateInterestClassReq().apply { this.name = name; gradeIDs = listOf(7L); subjects = listOf(2); userIDs = members }
    var created: ManagementClass? = null
    val thread = Thread { created = IClassManagementApi.getClassManagementService().createInterestClass(req).classInfo }
    thread.start()
    thread.join()
    return created!!
}
