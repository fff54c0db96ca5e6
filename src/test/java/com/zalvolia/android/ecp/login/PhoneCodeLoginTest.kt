package com.zalvolia.android.ecp.login

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import ecp.backend.LoginRoutes
import g.e.j0.a.l.f_2
import network.TestBackend
import org.junit.Assert.assertEquals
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

    @Test
    fun codeSentToPhoneSignsIn() {
        TestBackend.start()
        DeviceUptime.advance()
        val account = f_2.m(ApplicationProvider.getApplicationContext())
        account.clear()
        val phone = "13900000017"
        val input = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()
        input.inputViewbinding.phoneNumberInput.setText(phone)
        input.inputViewbinding.policyCheckBox.isChecked = true
        DelayedClickListener.canClick = true
        input.inputViewbinding.nextStepLayout.performClick()
        val toVerify = shadowOf(input).nextStartedActivityForResult
        assertEquals(VerifyActivity::class.java.name, toVerify.intent.component!!.className)

        val verify = Robolectric.buildActivity(VerifyActivity::class.java, toVerify.intent).setup().get()
        TestBackend.await { LoginRoutes.sentCode(phone) != null }
        val code = LoginRoutes.sentCode(phone)
        assertNotNull("a code was sent to the phone", code)
        verify.findViewById<EditText>(R.id.login_input_verify_code_edit_text).setText(code)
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
}
