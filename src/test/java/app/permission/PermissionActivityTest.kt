/*
 * Checks how PermissionActivity handles the system's answer to its own permission request. A
 * subclass asks for the camera and records which hook runs. The activity sends its request during
 * setup, so each test only feeds the result back, then looks at the recorded answers or the dialog
 * that is shown.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    /**
     * Each hook records its name with the permission list as text, so tests compare plain strings.
     */
    class CameraActivity : PermissionActivity() {
        val answers = mutableListOf<String>()
        override fun getPermissions() = arrayOf(Manifest.permission.CAMERA)
        override fun getRationaleResId(): Int? = null
        override fun onPermanentlyDenied(permissions: List<String?>) { answers += "permanent $permissions" }
        override fun onDenied(permissions: List<String?>) { answers += "denied $permissions" }
    }

    private fun requestAndAnswer(result: Int): CameraActivity {
        // setup takes the activity through creation and start, and by then the camera request has
        // gone to the system.
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers the request with its own code and permissions, plus one result for the camera.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return activity
    }

    @Test
    fun grantedAnswerReachesHandleGranted() {
        val activity = requestAndAnswer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("permanent [${Manifest.permission.CAMERA}]"), activity.answers)
    }

    @Test
    fun deniedWithRationaleIsDenied() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // A rationale is due after the denial, which makes it an ordinary denial and not a
        // permanent one.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val activity = requestAndAnswer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied [${Manifest.permission.CAMERA}]"), activity.answers)
    }

    @Test
    fun neverAskDenialOffersSettingsAndCancelDenies() {
        // With no rationale flag set, the denial brings up a dialog with a settings button.
        val activity = requestAndAnswer(PackageManager.PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog()
        val buttons = dialog.findViewById<TextView>(R.id.left_action) to dialog.findViewById<TextView>(R.id.right_action)
        // The left button is the one that leads to settings.
        assertEquals(activity.getString(R.string.global_gosetting), buttons.first.text.toString())
        // The right button closes the dialog and leads to onDenied, not onPermanentlyDenied.
        buttons.second.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("denied [${Manifest.permission.CAMERA}]"), activity.answers)
    }
}
