package com.zalvolia.android.ecp.login

import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import g.e.j0.a.l.f_2
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Closing the login screen: the app goes on as a visitor, with the visitor's frame pulled. */
@RunWith(RobolectricTestRunner::class)
class LoginCloseTest {

    @Test
    fun closeGoesHomeAsVisitor() {
        DeviceUptime.advance()
        TestBackend.start()
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
        val activity = Robolectric.buildActivity(PhoneInputActivity::class.java).setup().get()

        // the debounce flag is static; its reset was posted to an earlier test's main looper
        DelayedClickListener.canClick = true
        activity.inputViewbinding.closeImage.performClick()
        TestBackend.await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(
            "com.zalvolia.android.ecp.main.frame.impl.MainActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
