/*
 * Walks a newly signed-in person from the personal settings screen, where a name is typed, through
 * the add-role screen to the create-personal-version screen. Each next activity is built from the
 * intent the previous one started. On the create screen the test checks that the typed name
 * carries over and that clearing it disables the button and changes its drawable. It also checks
 * that pressing create without the policy tick raises a dialog, and that confirming it goes on to
 * the main screen. Afterwards the current member's organisation is named after the person and is
 * marked as a cloud individual version.
 */
package com.zalvolia.android.ecp.main.frame.impl

import app.dialog.ActionDialog
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.login.DeviceUptime
import com.zalvolia.android.ecp.login.PersonalSettingActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A new person without a role adds one on the add-role screen: a personal version of their own. */
@RunWith(RobolectricTestRunner::class)
class AddRoleTest {

    @Test
    fun newPersonCreatesPersonalVersionAndGoesHome() {
        val setting = Robolectric.buildActivity(PersonalSettingActivity::class.java, TestSignIn.signIn("13900001202")).setup().get()
        setting.viewBinding.nameInput.setText("Han Meimei")
        // The confirm button may enable some time after the name is set, so the test polls for it
        // instead of clicking at once.
        TestBackend.await { setting.viewBinding.confirmText.isEnabled }
        setting.viewBinding.confirmText.performClick()
        val addRole = Robolectric.buildActivity(AddUserRoleActivity::class.java,
            TestSignIn.awaitStarted(setting, AddUserRoleActivity::class.java.name)).setup().get()

        DelayedClickListener.canClick = true
        addRole.viewBinding.ivCreatePersonalVersionFlag.performClick()
        val create = Robolectric.buildActivity(CreatePersonalVersionActivity::class.java,
            shadowOf(addRole).nextStartedActivity).setup().get()
        assertEquals("Han Meimei", create.viewBinding.etInputName.text.toString())
        // an empty name disables create, and the button no longer looks ready
        val readyLook = create.viewBinding.tvCreate.background.current
        create.viewBinding.etInputName.setText("")
        assertFalse(create.viewBinding.tvCreate.isEnabled)
        assertNotSame(readyLook, create.viewBinding.tvCreate.background.current)
        create.viewBinding.etInputName.setText("Han Meimei")
        // creating without ticking the agreement asks for it first
        DelayedClickListener.canClick = true
        create.viewBinding.tvCreate.performClick()
        val ask = ShadowDialog.getLatestDialog() as ActionDialog
        assertFalse(create.viewBinding.checkBoxPolicy.isChecked)
        DeviceUptime.advance()
        ask.findViewById<android.view.View>(com.zalvolia.android.ecp.R.id.right_action).performClick()
        ShadowLooper.idleMainLooper()

        // Blocks until the create screen starts the main screen; only then are the member info
        // checks below meaningful.
        TestSignIn.awaitStarted(create, MainActivity::class.java.name)
        assertTrue(create.viewBinding.checkBoxPolicy.isChecked)
        val member = UserInfoDelegate.currentMemberInfo()!!
        assertEquals("Han Meimei", member.orgName)
        assertTrue(member.cloudIndividualVersion)
    }
}
