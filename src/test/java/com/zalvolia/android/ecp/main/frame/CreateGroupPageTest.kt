package com.zalvolia.android.ecp.main.frame

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq
import com.zalvolia.android.ecp.main.frame.impl.CreateGroupPageActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The create group page (`//home/create_group_page`): "class group" lists the teacher's classes to make a group for. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupPageTest {

    @Test
    fun classGroupListsTheTeachersClasses() {
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001206", "Oak School")).setup()
        SmartRouter.buildRoute(main.get(), "//home/create_group_page").open()
        val page = Robolectric.buildActivity(
            CreateGroupPageActivity::class.java,
            TestSignIn.awaitStarted(main.get(), CreateGroupPageActivity::class.java.name)
        ).setup()
        DelayedClickListener.canClick = true
        page.get().findViewById<View>(R.id.cl_class_group).performClick()
        ShadowLooper.idleMainLooper()
        val empty = page.get().findViewById<View>(R.id.ev_empty_view)
        val list = page.get().findViewById<RecyclerView>(R.id.rl_class_grade_list)

        // a slip: with no class yet the list is empty, and offers a retry
        TestBackend.await { empty.visibility == View.VISIBLE }
        IClassManagementApi.getClassManagementService().createInterestClass(TeacherCreateInterestClassReq().apply { name = "Chess Club" })
        DelayedClickListener.canClick = true
        empty.findViewById<View>(R.id.btnEmpty).performClick()
        TestBackend.await { list.visibility == View.VISIBLE }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Chess Club", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_class_name).text.toString())
        page.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
