/*
 * Checks that a password chosen on the new-person setting later signs the same phone in from the
 * code screen's password page. The test first sets a name and password, then gives the phone a
 * member role so the next sign-in can reach the main screen. It then reopens the code screen,
 * switches to the password fragment and tries a wrong password, then the right one.
 */
package com.zalvolia.android.ecp.login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.view.PasswordEditText
import g.e.j0.a.l.f_2
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A password set on the new person's setting signs the phone in later, from the code screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    /**
     * PasswordEditText keeps its text field somewhere inside its own view tree. The local edit()
     * searches depth first, returning the view itself if it is an EditText, otherwise the first
     * EditText among its children. The !! fails the test if none is found.
     */
    private fun PasswordEditText.type(text: String) {
        fun edit(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(this)!!.setText(text)
    }

    @Test
    fun passwordSetOnSettingSignsIn() {
        val phone = "13900001101"
        val setting = Robolectric.buildActivity(PersonalSettingActivity::class.java, TestSignIn.signIn(phone)).setup().get()
        setting.viewBinding.nameInput.setText("Wang Fang")
        setting.viewBinding.pwdInput.type("Abcdefg1")
        setting.viewBinding.pwdConfirmInput.type("Abcdefg1")
        TestBackend.await { setting.viewBinding.confirmText.isEnabled }
        setting.viewBinding.confirmText.performClick()
        TestSignIn.awaitStarted(setting, "com.zalvolia.android.ecp.main.frame.impl.AddUserRoleActivity")
        // The role is added only after the setting is confirmed, so the first flow ends on the
        // add-role screen. The later sign-in then finds a role and goes to the main screen.
        TestBackend.start().putMemberRole(phone, "Second School")

        val verify = TestSignIn.verifyScreen(phone)
        DelayedClickListener.canClick = true
        verify.findViewById<View>(R.id.tv_login_by_pwd).performClick()
        // Idling runs the fragment transaction that the tap posted, so the password fragment
        // exists for the lookup below.
        ShadowLooper.idleMainLooper()
        val pwd = verify.supportFragmentManager.fragments.filterIsInstance<InputPwdFragment>().single()
        // a wrong password first: the input is cleared and the screen stays
        pwd.pwdBinding.passwordInput.type("Wrong1234")
        DelayedClickListener.canClick = true
        // In this flow, tapping the password input's layout is what submits the typed password.
        pwd.pwdBinding.passwordInputLayout.performClick()
        // A wrong password shows only as an emptied input, so the wait ends on that.
        TestBackend.await { pwd.pwdBinding.passwordInput.getString().isEmpty() }
        assertFalse(f_2.m(ApplicationProvider.getApplicationContext()).isLogin)

        pwd.pwdBinding.passwordInput.type("Abcdefg1")
        DelayedClickListener.canClick = true
        pwd.pwdBinding.passwordInputLayout.performClick()
        TestBackend.await { verify.isFinishing }
        assertTrue(f_2.m(ApplicationProvider.getApplicationContext()).isLogin)
        assertEquals(
            "com.zalvolia.android.ecp.main.frame.impl.MainActivity",
            shadowOf(verify).nextStartedActivity.component!!.className
        )
    }
}
