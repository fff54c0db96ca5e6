package com.zalvolia.android.ecp.classes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity
import com.zalvolia.android.ecp.classmanagement.impl.EditClassNameFragment
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.OperationStatusEnum
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.ClassesRoutes
import network.FileOsShadow
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The class's edit screen: its name is renamed, its avatar replaced, and the class is dissolved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileOsShadow::class])
class EditClassTest {

    @After
    fun signOut() {
        // the app's click throttle is shared: its last click's pause ends with this test
        DelayedClickListener.canClick = true
        TestSignIn.signOut()
    }

    /** A click as a user makes it: a moment after the last one, so the throttles let it through. */

    /** The text view under view that reads text. */

    @Test
    fun managerRenamesChangesAvatarAndDissolvesTheClass() {
        val home = TestSignIn.signInWithRole("13900000304", "Edit School")
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val created = createClass("Robotics")

        // the class service opens the edit route for the class
        IClassManagementApi.getInstance()!!.enterEditClass(main.get(), created)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(EditClassInfoActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(EditClassInfoActivity::class.java, intent).setup()
        val edit = screen.get()
        assertEquals("Robotics", edit.viewBinding.tvClassName.text.toString())
        // the screen has its title and no right action to point at; each row has its label, and quitting can be read
        assertEquals(edit.getString(R.string.ecp_class_management_impl_edit_class_info), edit.viewBinding.titleBar.titleText.text.toString())
        assertTrue(edit.viewBinding.titleBar.rightText.compoundDrawables.all { it == null })
        assertNotNull(find(edit.viewBinding.ilEditSubject, edit.getString(R.string.ecp_class_management_impl_subject)))
        assertNotNull(find(edit.viewBinding.ilEditGrade, edit.getString(R.string.ecp_class_management_impl_grade)))
        assertTrue(Color.luminance(edit.viewBinding.tvQuitClass.currentTextColor) < 0.5f)

        // the name page: without a name there is no saving
        click(edit.viewBinding.clClassName)
        val page = edit.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as EditClassNameFragment
        val saveText = find(page.viewBinding.titleBar, edit.getString(R.string.ecp_class_management_impl_save))!!
        page.viewBinding.etEditClassName.setText("")
        assertFalse(saveText.isEnabled)
        // a pasted bold name loses the emoji a class name can't hold
        page.viewBinding.etEditClassName.setText(SpannableString("Robotics \uD83E\uDD16").apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) })
        assertEquals("Robotics ", page.viewBinding.etEditClassName.text.toString())

        page.viewBinding.etEditClassName.setText("Robotics Club")
        assertTrue(saveText.isEnabled)
        click(saveText)
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            edit.viewBinding.tvClassName.text.toString() == "Robotics Club"
        }
        assertTrue(ClassesRoutes.classNames().contains("Robotics Club"))
        assertEquals(0, edit.supportFragmentManager.backStackEntryCount)

        // the avatar: a picture from the album, clipped and uploaded to the file store
        click(edit.viewBinding.flClassAvatar)
        val avatarPage = edit.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as EditClassAvatarFragment
        val picture = File.createTempFile("avatar", ".png", edit.filesDir).apply {
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        avatarPage.onActivityResult(1, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        click(edit.findViewById<TextView>(R.id.tv_finish))
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            ClassesRoutes.avatarUrl("Robotics Club").startsWith("http")
        }
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            edit.viewModel.avatarUrl.value == ClassesRoutes.avatarUrl("Robotics Club")
        }

        // dissolving, once confirmed, removes the class
        click(edit.viewBinding.flDissolveClass)
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, edit.getString(R.string.ecp_class_management_impl_class_group_dialog_sure))!!)
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            !ClassesRoutes.classNames().contains("Robotics Club")
        }
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString() ==
                edit.getString(R.string.ecp_class_management_impl_has_dissolve_class_confirm)
        }
        // a class that is gone can't be dissolved again: the screen hears of the failure
        ShadowDialog.getLatestDialog().dismiss()
        click(edit.viewBinding.flDissolveClass)
        click(find(ShadowDialog.getLatestDialog().window!!.decorView, edit.getString(R.string.ecp_class_management_impl_class_group_dialog_sure))!!)
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idle()
            edit.viewModel.dissolveStatus.value == OperationStatusEnum.FAIL
        }
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
