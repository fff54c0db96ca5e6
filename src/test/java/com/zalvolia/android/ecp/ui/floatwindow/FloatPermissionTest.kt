/*
 * Drives the permission fragment end to end. Adding the fragment shows an ActionDialog. Tapping
 * its right action closes the dialog and starts the settings page for a result. A later pause and
 * resume reports the permission state. The listener lives in the static PermissionFragment.store,
 * so the test sets it before adding the fragment and checks afterwards that the fragment has
 * cleared it and removed itself.
 */
package com.zalvolia.android.ecp.ui.floatwindow

import android.provider.Settings
import android.widget.TextView
import app.dialog.ActionDialog
import app.main.frame.actions.bubble.PermissionFragment
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import home.tabs.TabSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/**
 * The float window's permission request: its dialog opens the overlay permission page, and the
 * answer found when the user comes back goes to the waiting listener.
 */
@RunWith(RobolectricTestRunner::class)
class FloatPermissionTest {

    @Test
    fun permissionDialogOpensSettingsAndReportsTheAnswer() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        val answers = mutableListOf<Boolean>()
        // The listener is a static slot. It is filled before the fragment is added so that
        // something is waiting when the answer comes.
        PermissionFragment.store = object : TabSelectListener {
            override fun onSelectedChanged(isSelected: Boolean) {
                answers += isSelected
            }
        }
        val fragment = PermissionFragment()
        // commitNow runs the add synchronously, so the dialog already exists on the next line
        // without idling.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission").commitNow()

        val dialog = ShadowDialog.getLatestDialog() as ActionDialog
        assertEquals("开启悬浮窗权限", dialog.findViewById<TextView>(R.id.title).text.toString())
        val start = dialog.findViewById<TextView>(R.id.right_action)
        assertEquals("去开启", start.text.toString())
        start.performClick()
        assertFalse(dialog.isShowing)
        // Robolectric records the intent started with startActivityForResult instead of launching
        // it, and this call takes that intent along with its request code.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.intent.action)
        assertEquals(199, opened.requestCode)

        // Makes canDrawOverlays report true. The pause and resume then stand in for returning from
        // the settings page.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        // The answer is expected exactly once, as a single true.
        assertEquals(listOf(true), answers)
        assertNull(PermissionFragment.store)
        assertNull(activity.supportFragmentManager.findFragmentByTag("permission"))
    }
}
