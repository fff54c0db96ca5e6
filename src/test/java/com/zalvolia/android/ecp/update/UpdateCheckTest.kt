/*
 * Runs MainActivity against the test backend, with a version published through MainRoutes. It
 * observes both the offer dialog and the status that checkUpdate reports for the HOME scene.
 * check() turns that callback into a return value by waiting on it. close() resets the published
 * version, tears down the activity and zeroes the offer's show count and trigger timestamp, so
 * each test starts with no offer on record.
 */
package com.zalvolia.android.ecp.update

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ActionDialog
import app.update.callback.UpdateStatusCallback
import app.update.impl.UpdatePreferences
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.update.api.EcpUpdateDelegate
import com.zalvolia.android.ecp.update.api.UpdateScene
import com.zalvolia.android.ecp.update.api.UpdateStatus
import ecp.backend.MainRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen's update check: a newer version published to the backend is offered in a dialog. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * Kept so close() can tear the activity down. It stays null if a test fails before building
     * the activity.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Publishing version 0 with empty texts leaves nothing newer for the next test.
        MainRoutes.publishVersion(0, "", "")
        // The ?. calls skip teardown when no activity was built.
        main?.pause()?.stop()?.destroy()
        // the offer's record outlives the test with the prefs' object: the next one is offered again
        UpdatePreferences.setUpdateDialogShowCount(0)
        UpdatePreferences.setUpdateDialogTriggerTimestamp(0)
    }

    /** The status the home update check reports. */
    private fun check(): UpdateStatus {
        // Filled by the callback and read once await sees it set.
        var status: UpdateStatus? = null
        EcpUpdateDelegate.checkUpdate(UpdateScene.HOME, object : UpdateStatusCallback {
            override fun onUpdateStatus(status0: UpdateStatus) {
                status = status0
            }
        })
        TestBackend.await { status != null }
        return status!!
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string
     * exactly. It returns the first match in child order, or null if there is none.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun aNewerPublishedVersionIsOfferedOnceOnTheMainScreen() {
        val installed = AppConfigDelegate.getUpdateVersionCode()
        // Built signed in, so the main screen runs its update check.
        main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001501")).setup()
        // a slip: the version published is the installed one, which is not offered
        MainRoutes.publishVersion(installed, "Version $installed", "")
        // A published code equal to the installed one reports STATUS_NONE.
        assertEquals(UpdateStatus.STATUS_NONE, check())

        MainRoutes.publishVersion(installed + 1, "Version ${installed + 1}", "Faster class lists")
        // The activity is cycled through stop and restart, and the test then waits for the offer
        // dialog to appear for the newer version.
        main!!.pause().stop().restart().start().resume()
        // The safe cast lets the wait continue while the latest dialog is missing or of another
        // type.
        TestBackend.await { (ShadowDialog.getLatestDialog() as? ActionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ActionDialog
        // Both the version title and the tips text are expected somewhere in the dialog's views.
        assertNotNull(dialog.window!!.decorView.findText("Version ${installed + 1}"))
        assertNotNull(dialog.window!!.decorView.findText("Faster class lists"))

        // "later" closes it; shown once: the next check waits two days before asking again
        dialog.window!!.decorView.findText(dialog.context.getString(R.string.ecp_update_later_handle))!!.performClick()
        assertFalse(dialog.isShowing)
        // A newer version still exists, but the status now says no dialog should be shown.
        assertEquals(UpdateStatus.STATUS_AVAILABLE_NO_DIALOG, check())
    }

    @Test
    fun updateNowOnADeviceWithoutAStoreClosesTheOffer() {
        val installed = AppConfigDelegate.getUpdateVersionCode()
        // The version is published before the activity is built, so the offer appears on the first
        // start.
        MainRoutes.publishVersion(installed + 1, "Version ${installed + 1}", "Faster class lists")
        main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001502")).setup()
        TestBackend.await { (ShadowDialog.getLatestDialog() as? ActionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ActionDialog

        // no app on the device opens the store's link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checking on, starting an intent that nothing resolves fails instead of being
        // recorded. The tap is still expected to close the dialog.
        dialog.window!!.decorView.findText(dialog.context.getString(R.string.ecp_update_immediately_update))!!.performClick()
        assertFalse(dialog.isShowing)
        // The failed launch should leave the main activity running.
        assertFalse(main!!.get().isFinishing)
    }
}
