/*
 * Walks EachPermissionFragment.requestPermission through each outcome: already granted, granted or
 * denied at the system prompt, a cancelled prompt, a denial that later points to settings, and a
 * rationale dialog shown first. Callbacks append to answers. request() idles the main looper so
 * the fragment's work runs, and answerSystemPrompt hands a result back through the activity as the
 * system would.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EachPermissionFragmentTest {
    /**
     * A var so that a test can swap in another permission before it calls request.
     */
    private var camera = arrayOf(Manifest.permission.CAMERA)
    private val answers = mutableListOf<String>()


    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    private fun request() {
        // After the two callbacks comes the rationale text, which shows as the dialog's message
        // when a rationale is due.
        EachPermissionFragment.requestPermission(activity, "相机权限", camera, { answers += "granted" }, { answers += "denied" }, "用于拍照")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answerSystemPrompt(result: Int) {
        // The request the activity last sent to the system; it must name exactly the permissions
        // asked for.
        val prompt = shadowOf(activity).lastRequestedPermission
        assertEquals(camera.toList(), prompt.requestedPermissions.toList())
        // One result per permission, sent with the request code of that request.
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedPermissionAnswersAtOnce() {
        // The permission is granted beforehand, so no prompt is needed and granted is the only
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        request()
        assertEquals(listOf("granted"), answers)
    }

    // the store outlives a test, so these two ask for permissions no other test denies
    @Test
    fun systemPromptGrantAnswersGranted() {
        // Each of these tests swaps in a permission that no other test denies.
        camera = arrayOf(Manifest.permission.RECORD_AUDIO)
        request()
        answerSystemPrompt(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted"), answers)
    }

    @Test
    fun systemPromptDenialAnswersDenied() {
        camera = arrayOf(Manifest.permission.READ_CONTACTS)
        request()
        answerSystemPrompt(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied"), answers)
    }

    @Test
    fun cancelledSystemPromptAnswersDenied() {
        camera = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        request()
        // a prompt the system cancels answers with no permissions and no results
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, emptyArray(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied"), answers)
    }

    @Test
    fun afterNeverAskDenialTheNextRequestPointsToSettings() {
        // Camera is denied with no rationale due, so the second request shows the settings dialog
        // instead of another prompt.
        request()
        answerSystemPrompt(PackageManager.PERMISSION_DENIED)
        request()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("由于您多次拒绝此权限，需要您手动去设置中开启", dialog.findViewById<TextView>(R.id.message).text.toString())
        // The left button turns down going to settings, which answers denied a second time.
        dialog.findViewById<TextView>(R.id.left_action).performClick()
        assertEquals(listOf("denied", "denied"), answers)
    }

    @Test
    fun rationaleDialogConfirmLeadsToTheSystemPrompt() {
        // A rationale is due, so the dialog with the rationale text comes before the system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(camera[0], true)
        request()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("用于拍照", dialog.findViewById<TextView>(R.id.message).text.toString())
        // Confirming sends the system prompt, which answerSystemPrompt checks and answers.
        dialog.findViewById<TextView>(R.id.right_action).performClick()
        answerSystemPrompt(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted"), answers)
    }
}
