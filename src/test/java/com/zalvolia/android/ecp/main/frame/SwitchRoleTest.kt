package com.zalvolia.android.ecp.main.frame

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.MainRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A user with two roles switches between them on the main screen, confirmed in a dialog; its tabs follow the role. */
@RunWith(RobolectricTestRunner::class)
class SwitchRoleTest {

    private fun MainActivity.tabNames() = findViewById<LinearLayout>(R.id.navigationLinearLayout).let { tabs ->
        (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun switchingRoleChangesTheMemberAndTheTabs() {
        val phone = "13900001203"
        TestBackend.start()
        MainRoutes.putParentRole(phone, "Parents' School", "Lily")
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole(phone, "Teachers' School")).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals("Teachers' School", UserInfoDelegate.currentMemberInfo()!!.orgName)
        assertTrue("Classes" in main.tabNames())

        DelayedClickListener.canClick = true
        main.findViewById<View>(R.id.name_container).performClick()
        ShadowLooper.idleMainLooper()
        val roles = main.activityMainBinding.switchRole.findViewById<RecyclerView>(R.id.role_list)
        roles.measure(0, 0)
        roles.layout(0, 0, 1000, 2000)
        assertEquals(2, roles.adapter!!.itemCount)
        // the parent's role is named by the student it is for
        assertEquals("Lily家长", roles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
        // the current role is marked
        assertEquals(View.VISIBLE, roles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tag).visibility)
        // tapping the current role asks nothing (a tap the throttle of the last one drops would ask nothing too)
        DelayedClickListener.canClick = true
        roles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.dialog)
        DelayedClickListener.canClick = true
        roles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // the switch waits for its confirmation
        assertEquals("Teachers' School", UserInfoDelegate.currentMemberInfo()!!.orgName)
        assertTrue(main.dialog!!.isShowing)
        main.dialog!!.findViewById<View>(R.id.right_action).performClick()
        TestBackend.await { UserInfoDelegate.currentMemberInfo()!!.orgName == "Parents' School" }
        ShadowLooper.idleMainLooper()

        assertEquals("Parents' School", UserInfoDelegate.currentMemberInfo()!!.orgName)
        assertFalse("Classes" in main.tabNames())
        assertEquals("Parents' School", main.findViewById<TextView>(R.id.org_name).text.toString())
        assertFalse(main.activityMainBinding.switchRole.isShown)
        // the screen goes, so that no later test lays out its tabs
        controller.pause().stop().destroy()
    }
}
