package com.zalvolia.android.ecp.launcher

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.ss.android.common.applog.AppLog
import ecp.backend.AppLogRoutes
import g.e.j0.a.l.f_2
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app's start: the privacy agreement on a first start, what agreeing and disagreeing do. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    /**
     * The app's stores outlive one test in Robolectric's process: each test starts from a fresh
     * install, with nobody signed in.
     */
    @Before
    fun freshInstall() {
        LocalStoreDelegator.clear("ecp_launcher_module_prefs")
        // the user info store, where the main screen keeps its tab
        StoreFactoryDelegator.getStore("user_info_module_prefs", 0).clear()
        f_2.m(ApplicationProvider.getApplicationContext()).clear()
    }

    private fun start(): ActivityController<LauncherActivity> {
        // the click debounce flag is static; its reset was posted to an earlier test's main looper
        DelayedClickListener.canClick = true
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun agreementDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    @Test
    fun agreeingShowsProductPagesThenLogin() {
        val launcher = start().get()
        val dialog = agreementDialog()!!
        dialog.window!!.decorView.withText("Agree and continue")!!.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
        assertFalse(AgreementSharedPs.shouldShowAgreement())
        val skip = launcher.window.decorView.withText("Start now")
        assertNotNull("product pages shown", skip)
        skip!!.performClick()
        ShadowLooper.idleMainLooper()
        val login = shadowOf(launcher).nextStartedActivity
        assertEquals(PhoneInputActivity::class.java.name, login.component!!.className)
        val phoneInput = Robolectric.buildActivity(PhoneInputActivity::class.java, login).setup().get()
        assertNotNull(phoneInput.window.decorView.withText("Sign in with your phone"))
    }

    @Test
    fun agreeingRegistersTheDeviceWithTheBackend() {
        // as the start command does: the backend first, then the app, whose monitoring starts
        // on agreeing and sets the log's hosts only then
        TestBackend.start()
        start()
        agreementDialog()!!.window!!.decorView.withText("Agree and continue")!!.performClick()
        TestBackend.await { AppLog.getDeviceId() != null }

        assertNotNull(AppLog.getDeviceId())
        assertTrue(AppLogRoutes.registered(AppLog.getDeviceId()))
    }

    @Test
    fun disagreeingClosesTheApp() {
        val launcher = start().get()
        agreementDialog()!!.window!!.decorView.withText("Disagree")!!.performClick()

        assertTrue(launcher.isFinishing)
        assertTrue(AgreementSharedPs.shouldShowAgreement())
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun secondStartDoesNotAskAgain() {
        start()
        agreementDialog()!!.window!!.decorView.withText("Agree and continue")!!.performClick()
        ShadowLooper.idleMainLooper()
        agreementDialog()?.dismiss()

        val second = start().get()
        assertNull(agreementDialog())
        assertTrue(second.isFinishing)
        assertEquals(
            PhoneInputActivity::class.java.name,
            shadowOf(second).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun signedInStartGoesHome() {
        start()
        agreementDialog()!!.window!!.decorView.withText("Agree and continue")!!.performClick()
        ShadowLooper.idleMainLooper()
        f_2.m(ApplicationProvider.getApplicationContext()).save(7L, "session", "13800000000")

        val second = start().get()
        val home = shadowOf(second).nextStartedActivity
        assertEquals("com.zalvolia.android.ecp.main.frame.impl.MainActivity", home.component!!.className)
        assertFalse(home.getBooleanExtra("firstInstall", true))
        assertTrue(second.isFinishing)

        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        assertTrue(main.findViewById<View>(R.id.navigationViewGroup).isShown)
        // no frame from a backend and no tab kept: the home tab, whose title info shows the title
        assertEquals("homepage", MainActivity.mainViewModelOf(main).navigationBarData.value.currentSelectNavId)
        assertTrue(main.findViewById<View>(R.id.home_title).isShown)
        // the main screen's listeners go with it, not into later tests
        controller.pause().stop().destroy()
    }
}
