/*
 * Seeds the update preferences as if the user had chosen to install the version now running. It
 * then calls the first-use check twice, before and after closing its dialog. The first call should
 * show a dialog and clear both stored values. The second call finds nothing left and returns
 * false.
 */
package com.zalvolia.android.ecp.update

import androidx.appcompat.app.AppCompatActivity
import app.update.impl.UpdatePreferences
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.update.api.EcpUpdateDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** After updating to the version the user chose to install, the first start welcomes it once. */
@RunWith(RobolectricTestRunner::class)
class FirstUseNewVersionTest {

    @Test
    fun welcomesTheInstalledVersionOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The stored target equals the installed version code, which is the case the check
        // welcomes.
        UpdatePreferences.targetUpdateVersionCode_internal = AppConfigDelegate.getUpdateVersionCode()
        UpdatePreferences.updateTips_internal = "Faster class lists"

        assertTrue(EcpUpdateDelegate.checkAndShowForFirstUseNewVersion(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The check resets the target to 0 and the tips to "", and that reset is why the second
        // call below returns false.
        assertEquals(0, UpdatePreferences.targetUpdateVersionCode_internal)
        assertEquals("", UpdatePreferences.updateTips_internal)

        // Closes the welcome dialog before asking again.
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(EcpUpdateDelegate.checkAndShowForFirstUseNewVersion(activity))
    }
}
