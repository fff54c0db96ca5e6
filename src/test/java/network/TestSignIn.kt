package network

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.login.DeviceUptime
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.VerifyActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import ecp.backend.LoginRoutes
import g.e.j0.a.l.f_2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * For tests of any part: signs a phone in through the app's own code sign-in against the backend
 * stand-in (login screen, "next", the code sent to the phone) and answers the intent of the
 * screen that the sign-in opens next.
 */
object TestSignIn {
    fun signIn(phone: String): Intent {
        val verify = verifyScreen(phone)
        verify.findViewById<android.widget.EditText>(R.id.login_input_verify_code_edit_text).setText(LoginRoutes.sentCode(phone))
        TestBackend.await { verify.isFinishing }
        // the "next" tap holds the app's shared click throttle for 500 ms of Robolectric's clock,
        // which moves only as frames are drawn: the next screen is tapped as a user's would be, later
        DelayedClickListener.canClick = true
        return shadowOf(verify).nextStartedActivity
    }

    /**
     * The signed-in user is process-wide: signs out so that a later test starts with nobody signed in,
     * through the app's logout while the account is signed in (its listeners end the user's IM session).
     */
    fun signOut() {
        if (IAccountInfoDelegator.isLogin()) {
            AccountManagerDelegator.logout()
            TestBackend.await { !IAccountInfoDelegator.isLogin() }
        }
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
        UserInfoDelegate.updateCurrentUserInfo(null)
        UserInfoDelegate.updateCurrentMemberInfo(null)
    }

    /**
     * Signed out, types phone on the login screen and taps "next": answers the code screen that
     * opens, once the code is sent to the phone.
     */
    fun verifyScreen(phone: String): VerifyActivity {
        TestBackend.start()
        DeviceUptime.advance()
        signOut()
        val input = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        input.inputViewbinding.phoneNumberInput.setText(phone)
        input.inputViewbinding.policyCheckBox.isChecked = true
        DelayedClickListener.canClick = true
        input.inputViewbinding.nextStepLayout.performClick()
        val toVerify = shadowOf(input).nextStartedActivityForResult.intent
        org.junit.Assert.assertEquals(VerifyActivity::class.java.name, toVerify.component!!.className)
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, toVerify).setup().get()
        TestBackend.await { LoginRoutes.sentCode(phone) != null }
        return verify
    }

    /**
     * Gives the phone's user a member role (a teacher's) in a new organisation named orgName on the
     * backend stand-in, then signs the phone in: answers the intent of the main screen
     * (`//app_home`, MainActivity) that the sign-in opens.
     */
    fun signInWithRole(phone: String, orgName: String = "School $phone"): Intent {
        TestBackend.start().putMemberRole(phone, orgName)
        return signIn(phone)
    }

    /** Waits until the app starts an activity of className from activity, and answers its intent. */
    fun awaitStarted(activity: android.app.Activity, className: String): Intent {
        val seen = mutableListOf<Intent>()
        TestBackend.await {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { seen += it }
            seen.any { it.component?.className == className }
        }
        return seen.first { it.component?.className == className }
    }
}
