/*
 * Drives the main screen under Robolectric for a member signed in with a role: it reads the
 * organisation name in the title, taps the avatar, and draws frames until the drawer is open. It
 * then taps the drawer's settings row twice, collects the activities that were started, and waits
 * for the drawer to slide shut. DelayedClickListener.canClick is shared by the whole process, so
 * the test sets it before each tap that must land. The activity is paused, stopped and destroyed
 * at the end.
 */
package com.zalvolia.android.ecp.main.frame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.settings.impl.AppSettingsActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen's title names the member's organisation; its avatar opens the side drawer, whose rows close it. */
@RunWith(RobolectricTestRunner::class)
class SideDrawerTest {

    /** The drawer slides as the screen draws its frames. */
    private fun MainActivity.drawFrames() = repeat(50) {
        // Drawing the decor view into a 1 x 1 bitmap runs the frame work the drawer's slide needs.
        // Fifty rounds of 20 ms advance the looper by one second in all.
        window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theAvatarOpensTheDrawerAndARowClosesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001205", "Lake School")).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        val title = main.activityMainBinding.homeTitle
        assertEquals("Lake School", title.findViewById<TextView>(R.id.org_name).text.toString())

        // An earlier click may still hold the throttle, so it is released before the avatar tap.
        DelayedClickListener.canClick = true
        title.findViewById<View>(R.id.avatar).performClick()
        main.drawFrames()
        val drawer = main.activityMainBinding.drawer
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val bar = main.activityMainBinding.slideBarView
        assertEquals(UserInfoDelegate.currentSelfUserInfo()!!.username, bar.findViewById<TextView>(R.id.userName).text.toString())

        // a slip: a double tap on "settings" opens the settings once
        val started = { generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList() }
        // Drains every activity started so far, since generateSequence stops at the first null.
        // The later call then sees only what the settings taps started.
        started()
        DelayedClickListener.canClick = true
        bar.findViewById<View>(R.id.settings).performClick()
        bar.findViewById<View>(R.id.settings).performClick()
        assertEquals(listOf(AppSettingsActivity::class.java.name), started())
        // the drawer closes a moment later
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // One second on the looper lets the delayed close run. The frames after it finish the
        // slide, so isDrawerVisible is false, which means fully shut and not just closing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.drawFrames()
        assertFalse(drawer.isDrawerVisible(GravityCompat.START))
        controller.pause().stop().destroy()
    }
}
