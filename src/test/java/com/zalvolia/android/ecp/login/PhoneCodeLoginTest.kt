/*
 * Covers sign-in by a code sent to the phone: the right code, a wrong one, a failed frame pull, a
 * recreated screen and a code sent again after the countdown. verifyScreenFor types the phone and
 * returns the code screen, asserting that LoginRoutes recorded a code for it. Tests read that code
 * back from LoginRoutes and type it in. A complete code needs no tap; the tests wait on the screen
 * finishing or the input clearing.
 */
package com.zalvolia.android.ecp.login

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.env.callback.TaskCallback
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.main.frame.impl.AddUserRoleActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.R
import ecp.backend.LoginRoutes
import g.e.j0.a.l.f_2
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone, then the code sent to it: the phone signs in and the next screen opens. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeLoginTest {

    /**
     * Built from the application context; tests read its isLogin and d() to see whether and as
     * whom the phone signed in.
     */
    private val account = f_2.m(ApplicationProvider.getApplicationContext())
    /**
     * The frame-info route that failedFramePullAfterSignInLogsOut makes fail.
     */
    private val FRAME_INFO = "/api/v1/client_platform/app_frame/info"

    /** Types phone on the login screen, taps "Next" and opens the screen it routes to. */
    private fun verifyScreenFor(phone: String): VerifyActivity =
        TestSignIn.verifyScreen(phone).also { assertNotNull("a code was sent to the phone", LoginRoutes.sentCode(phone)) }

    private fun VerifyActivity.codeInput() = findViewById<EditText>(R.id.login_input_verify_code_edit_text)

    @Test
    fun codeSentToPhoneSignsIn() {
        val phone = "13900000017"
        val verify = verifyScreenFor(phone)
        // Setting the full code is enough to submit it; no button is tapped.
        verify.codeInput().setText(LoginRoutes.sentCode(phone))
        TestBackend.await { verify.isFinishing }

        assertTrue(account.isLogin)
        assertEquals(phone, account.d())
        assertTrue(verify.isFinishing)
        // a first sign-in is a new person: the new-person setting comes next
        assertEquals(
            "com.zalvolia.android.ecp.login.PersonalSettingActivity",
            shadowOf(verify).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun newPersonSetsNameAndGoesOn() {
        val phone = "13900000020"
        val verify = verifyScreenFor(phone)
        verify.codeInput().setText(LoginRoutes.sentCode(phone))
        TestBackend.await { verify.isFinishing }
        // The setting screen is built from the intent the code screen started, so it gets the same
        // extras the app passed.
        val setting = Robolectric.buildActivity(PersonalSettingActivity::class.java, shadowOf(verify).nextStartedActivity).setup().get()
        setting.viewBinding.nameInput.setText("Li Lei")
        TestBackend.await { setting.viewBinding.confirmText.isEnabled }
        // the "next" tap holds the shared click throttle for 500 ms of the clock, which only frames move
        DelayedClickListener.canClick = true
        setting.viewBinding.confirmText.performClick()
        // a user without any member role adds one next
        val addRole = "com.zalvolia.android.ecp.main.frame.impl.AddUserRoleActivity"
        val started = mutableListOf<Intent>()
        // Each poll drains every intent started so far into started, since the setting screen may
        // start more than one. nextStartedActivity yields null once the queue is empty, which ends
        // the sequence. Collecting them keeps earlier intents from being lost between polls.
        TestBackend.await {
            generateSequence { shadowOf(setting).nextStartedActivity }.forEach { started += it }
            started.any { it.component!!.className == addRole }
        }

        assertEquals("Li Lei", UserInfoDelegate.currentSelfUserInfo()?.username)
        val intent = started.first { it.component!!.className == addRole }
        // The add-role screen for a user without a role offers signing in with another phone.
        assertTrue(Robolectric.buildActivity(AddUserRoleActivity::class.java, intent).setup().get().viewBinding.tvOtherPhoneNumberLogin.isShown)
    }

    @Test
    fun failedFramePullAfterSignInLogsOut() {
        val phone = "13900000019"
        val verify = verifyScreenFor(phone)
        var loggedOut = false
        // The listener is registered before the code is entered, so the logout that follows the
        // failed frame pull is caught.
        AccountManagerDelegator.registerLogOutListener(object : TaskCallback {
            override fun success() { loggedOut = true }

            override fun onFailure() {}
        })
        val backend = TestBackend.start()
        // With the frame-info route answering 500, the sign-in that the code starts cannot finish.
        // The finally block sets the route back with 0 for later tests.
        backend.failPath(FRAME_INFO, 500)
        try {
            verify.codeInput().setText(LoginRoutes.sentCode(phone))
            TestBackend.await { loggedOut }
        } finally {
            backend.failPath(FRAME_INFO, 0)
        }

        assertTrue("the logout listeners were told", loggedOut)
        assertFalse(account.isLogin)
        // The code screen stays open, because the sign-in was undone.
        assertFalse(verify.isFinishing)
    }

    @Test
    fun wrongCodeKeepsTheScreen() {
        val phone = "13900000018"
        val verify = verifyScreenFor(phone)
        val code = LoginRoutes.sentCode(phone)!!
        // The wrong code is chosen so it always differs from the sent one: "111111" if the sent
        // code is "000000", otherwise "000000".
        val wrong = if (code == "000000") "111111" else "000000"
        verify.codeInput().setText(wrong)
        TestBackend.await { verify.codeInput().text.isEmpty() }

        assertFalse(account.isLogin)
        assertFalse(verify.isFinishing)
        // the input is cleared and marked; the code sent still holds
        assertEquals("", verify.codeInput().text.toString())
        assertEquals(code, LoginRoutes.sentCode(phone))
    }

    @Test
    fun recreatedScreenKeepsTheCodeSent() {
        val phone = "13900001105"
        val verify = verifyScreenFor(phone)
        val code = LoginRoutes.sentCode(phone)
        val saved = Bundle()
        // The screen's state is saved through the instrumentation and handed to setup(saved), just
        // as the system would after recreating the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(verify, saved)
        val again = Robolectric.buildActivity(VerifyActivity::class.java, verify.intent).setup(saved).get()

        again.codeInput().setText(code)
        // The wait ends on either outcome, success or a cleared input, so a rejected code fails
        // the assertion instead of timing out.
        TestBackend.await { again.isFinishing || again.codeInput().text.isEmpty() }
        assertTrue("the code sent before still signs in", again.isFinishing)
    }

    @Test
    fun codeIsSentAgainAfterTheCountdown() {
        val phone = "13900001104"
        val verify = verifyScreenFor(phone)
        val fragment = verify.supportFragmentManager.fragments.filterIsInstance<InputVerifyCodeFragment>().single()
        val again = fragment.verifyCodeBinding.obtainCodeAgainDescText
        // while the countdown runs, "send again" is hidden
        TestBackend.await { fragment.verifyCodeViewModel.counting }
        assertFalse(again.isShown)
        // the last second of the minute passes
        fragment.verifyCodeViewModel.countdownSeconds.set(0)
        TestBackend.await { again.isShown }
        // Forgetting the old code means the wait below passes only when a new code is really sent.
        LoginRoutes.forgetCode(phone)
        DelayedClickListener.canClick = true
        again.performClick()
        TestBackend.await { LoginRoutes.sentCode(phone) != null }

        verify.codeInput().setText(LoginRoutes.sentCode(phone))
        TestBackend.await { verify.isFinishing }
        assertTrue(account.isLogin)
    }
}
