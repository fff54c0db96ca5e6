/*
 * Opens a class's detail from the main screen's classes tab and checks its header, member count,
 * group count, pull-to-refresh and settings link. A second test opens the detail of a class the
 * user is not in and expects the error view. Both build each activity by hand from the intent that
 * awaitStarted or the shadow application reports, because Robolectric records started activities
 * without launching them. The backend is seeded through TestSignIn and ClassesRoutes, and the UI
 * is polled with TestBackend.await while it loads asynchronously. The @After hook sets canClick to
 * true and signs out after every test.
 */
package com.zalvolia.android.ecp.classes

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailActivity
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.ClassesRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tapping a class of the classes tab opens its detail: the class, its members and its groups. */
@RunWith(RobolectricTestRunner::class)
class ClassDetailTest {

    @After
    fun signOut() {
        // Runs after every test, failed ones included, so the next test starts with canClick true
        // and nobody signed in.
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }



    /**
     * Reads a TextView's text by id, and throws if the id is missing from the view tree.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun tappingAClassOpensItsDetailWithMembersAndGroups() {
        val home = TestSignIn.signInWithRole("13900000311", "Detail School")
        // The created class supplies the id that the detail header and the edit intent are checked
        // against.
        val clazz = createClass("Robotics")
        val screen = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = screen.get()
        // Idling builds the bottom tabs before they are searched by their name label.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        // first throws if no tab is labelled "Classes".
        click((0 until tabs.childCount).map { tabs.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text == "Classes" })
        val list = main.supportFragmentManager.fragments.filterIsInstance<ClassManagementFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Forces a measure and layout pass so the list creates its child views. find then walks
        // the tree depth first and returns the first ClassInfoView, or null while none is shown.
        fun row(): ClassInfoView? {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            fun find(view: View): ClassInfoView? = view as? ClassInfoView
                ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            return find(list)
        }
        // The class list loads asynchronously, so the test waits for the row before tapping it.
        TestBackend.await { row() != null }
        click(row()!!)

        val detailScreen = Robolectric.buildActivity(
            ClassManagementDetailActivity::class.java,
            TestSignIn.awaitStarted(main, ClassManagementDetailActivity::class.java.name)
        ).setup()
        val detail = detailScreen.get()
        val root = detail.window.decorView
        // The detail loads asynchronously, and the member count label is the signal that it has.
        TestBackend.await { root.text(R.id.tvMemberCnt) == "1人" }
        // The title is the interest-class string, then "·", then the class name.
        assertEquals(main.getString(R.string.ecp_class_management_impl_interest_classes) + "·Robotics", root.text(R.id.tvTitle))
        assertEquals(main.getString(R.string.ecp_class_management_impl_detail_id, clazz.iD.toString()), root.text(R.id.tvId))
        assertEquals("初一", root.text(R.id.tvGrade))
        assertEquals("数学", root.text(R.id.tvSubject))
        // no class group yet: none to count, and no group entry
        assertEquals("0个", root.text(R.id.tvMemberGroupCnt))
        assertFalse(root.findViewById<View>(R.id.groupClickView).isShown)

        // a class group made for it shows once the detail is pulled to refresh
        ClassesRoutes.putClassGroup(clazz.iD, "conv-robotics", "Robotics group")
        // autoRefresh reloads the detail, and the two-second idle lets the refresh's delayed
        // main-looper work run before the group count is polled.
        root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.await { root.text(R.id.tvMemberGroupCnt) == "1个" }
        assertTrue(root.findViewById<View>(R.id.groupClickView).isShown)
        // A successful refresh leaves the error view hidden.
        assertFalse(root.findViewById<View>(R.id.errorView).isShown)
        // its settings open the class's edit screen
        click(root.findViewById(R.id.ivSetting))
        // The settings intent carries the ManagementClass as a serializable extra, and its iD must
        // match the created class.
        val edit = TestSignIn.awaitStarted(detail, EditClassInfoActivity::class.java.name)
        assertEquals(clazz.iD, (edit.getSerializableExtra("CLASS_MANAGEMENT_CLASS_INFO_INTENT_PARAMS") as ManagementClass).iD)
        // the screens' channel and member listeners go with them
        detailScreen.pause().stop().destroy()
        // The detail is destroyed before the main screen it was opened from.
        screen.pause().stop().destroy()
    }

    @Test
    fun aClassTheUserIsNotInShowsTheErrorPage() {
        // This user has no class, so the class below is not one of theirs.
        TestSignIn.signInWithRole("13900000312", "Outsider School")
        val stranger = ManagementClass()
        stranger.iD = 999_999L
        stranger.name = "Elsewhere"
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The detail is started from the application context, and the shadow application records
        // the intent on the next line.
        IClassManagementApi.getInstance()!!.enterClassDetail(app, stranger)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(ClassManagementDetailActivity::class.java, intent).setup()
        val root = screen.get().window.decorView
        // The detail has to answer the server before the error view shows, so the test waits for
        // it.
        TestBackend.await { root.findViewById<View>(R.id.errorView).isShown }
        assertTrue(root.findViewById<View>(R.id.errorView).isShown)
        screen.pause().stop().destroy()
    }
}
