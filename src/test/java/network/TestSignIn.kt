package network

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.DeviceUptime
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.login.VerifyActivity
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
        TestBackend.start()
        DeviceUptime.advance()
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
        val input = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        input.inputViewbinding.phoneNumberInput.setText(phone)
        input.inputViewbinding.policyCheckBox.isChecked = true
        DelayedClickListener.canClick = true
        input.inputViewbinding.nextStepLayout.performClick()
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, shadowOf(input).nextStartedActivityForResult.intent).setup().get()
        TestBackend.await { LoginRoutes.sentCode(phone) != null }
        verify.findViewById<android.widget.EditText>(R.id.login_input_verify_code_edit_text).setText(LoginRoutes.sentCode(phone))
        TestBackend.await { verify.isFinishing }
        return shadowOf(verify).nextStartedActivity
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
}
