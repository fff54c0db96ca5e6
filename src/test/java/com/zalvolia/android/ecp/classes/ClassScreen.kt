package com.zalvolia.android.ecp.classes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.mvrx.Success
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubFragment
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// For the class tests: a tap once the app's click debounce has passed, a text view found by its text,
// an interest class of the signed-in teacher made through the class service, and whether a class
// detail has ended its loads.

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

/**
 * Whether the class detail has ended its loads: the class as the backend gave it is the one its
 * first task page holds, and no load of that page is in flight (the page drops a task notice's reload
 * that comes during a load, whose answer may have been read before the notice's task was sent). The
 * view models' queued work is done first; while the main looper holds what the app posted, the
 * answer is no, so that the caller's wait runs it.
 */
internal fun detailLoaded(screen: ClassManagementDetailActivity): Boolean {
    val detail = screen.supportFragmentManager.fragments.filterIsInstance<ClassManagementDetailFragment>().singleOrNull() ?: return false
    val page = detail.childFragmentManager.fragments.filterIsInstance<ClassManagementDetailSubFragment<*, *, *, *, *>>().firstOrNull()
        ?: return false
    val shown = runBlocking { detail.classManagementDetailViewModel.awaitState() }
    val listed = runBlocking { page.getSubViewModel().awaitState() }
    return shadowOf(Looper.getMainLooper()).isIdle && shown.classManagementDetailReq is Success &&
        listed.classInfo === shown.classInfo && listed.classManagementTaskReq is Success
}
