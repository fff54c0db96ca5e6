/*
 * Tests the settings screens under Robolectric, each reached by real taps from the main screen's
 * side drawer opened through the title's avatar. Screens are built from the intents found with
 * TestSignIn.awaitStarted and kept in opened, which the @After hook tears down in reverse order.
 * The click helper opens the DelayedClickListener throttle before every tap and then runs the main
 * looper, so each tap's posted work finishes before the next step. Saved settings are checked
 * through MainRoutes.currentUserConfig, the backend's copy of the user config, and waits use
 * TestBackend.await.
 */
package com.zalvolia.android.ecp.settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.paths.StoragePaths
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.settings.impl.AppAboutActivity
import com.zalvolia.android.ecp.app.settings.impl.AppSettingsActivity
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarOptionsDialogFragment
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity
import com.zalvolia.android.ecp.app.settings.impl.ui.mine.MineActivity
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.NotificationSettingsActivity
import com.zalvolia.android.ecp.login.PhoneInputActivity
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import ecp.backend.MainRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The settings screens, reached from the main screen's side drawer. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    /**
     * The screens in start order, so the newest ones are destroyed first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Each controller goes through pause, stop and destroy, the way a real back stack is unwound.
     */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun View.click() {
        // The throttle would swallow a tap that comes too soon after the previous one, so it is
        // reopened before each click.
        DelayedClickListener.canClick = true
        performClick()
        // Running the looper afterwards lets dialogs, transactions and started activities posted
        // by the tap take effect.
        ShadowLooper.idleMainLooper()
    }

    /** Taps the dialog's button of the given id, checking its text. */
    private fun Dialog.tap(id: Int, text: String) = findViewById<TextView>(id).let {
        // Checking the label first makes a test fail if the button with that id turns out to be
        // the other action.
        assertEquals(text, it.text.toString())
        it.click()
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, TestSignIn.awaitStarted(from, type.name)).setup().also { opened += it }.get()

    /** Signs phone in and opens the main screen's side drawer. */
    private fun drawer(phone: String, orgName: String): MainActivity {
        // The organisation name given here is what the user's own screen shows later, as in "Hill
        // School".
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole(phone, orgName)).setup()
        opened += main
        // The main screen's title is bound by posted work, so the looper runs before the avatar is
        // tapped.
        ShadowLooper.idleMainLooper()
        main.get().activityMainBinding.homeTitle.findViewById<View>(R.id.avatar).click()
        return main.get()
    }

    private fun settings(phone: String): AppSettingsActivity {
        val main = drawer(phone, "School $phone")
        main.activityMainBinding.slideBarView.findViewById<View>(R.id.settings).click()
        return open(main, AppSettingsActivity::class.java)
    }

    @Test
    fun signingOutFromTheSettingsReturnsToTheLoginScreen() {
        val settings = settings("13900001301")
        val logout = settings.findViewById<View>(R.id.logout)

        // a slip: "cancel" in the sign-out dialog keeps the user signed in
        logout.click()
        // Cancel is the left action. Afterwards the user is still signed in and no activity has
        // been started.
        ShadowDialog.getLatestDialog().tap(R.id.left_action, settings.getString(R.string.ui_cancel))
        assertFalse(UserInfoDelegate.isVisitor())
        assertNull(shadowOf(settings).nextStartedActivity)

        logout.click()
        // The right action, labelled with the sign-out string, confirms. The login screen then
        // starts and the user becomes a visitor.
        ShadowDialog.getLatestDialog().tap(R.id.right_action, settings.getString(R.string.app_settings_logout))
        TestSignIn.awaitStarted(settings, PhoneInputActivity::class.java.name)
        assertTrue(UserInfoDelegate.isVisitor())
    }

    @Test
    fun theUsersOwnScreenShowsThePhoneAndOrganisation() {
        val main = drawer("13900001302", "Hill School")
        main.activityMainBinding.slideBarView.findViewById<View>(R.id.userName).click()
        val mine = open(main, MineActivity::class.java)
        ShadowLooper.idleMainLooper()

        // The phone number shows as the row's right-hand text.
        assertEquals("13900001302", mine.viewBinding.phone.textRight)
        assertEquals("Hill School", mine.viewBinding.organization.text.toString())
        // a slip: changing the password is not offered yet, so nothing opens
        mine.viewBinding.changePwd.click()
        assertNull(shadowOf(mine).nextStartedActivity)
    }

    @Test
    fun notificationSwitchesAreSavedToTheBackend() {
        val phone = "13900001303"
        val settings = settings(phone)
        settings.findViewById<View>(R.id.itemNotification).click()
        val screen = open(settings, NotificationSettingsActivity::class.java)
        val notify = screen.viewBinding.itemNewNotification
        val detail = screen.viewBinding.itemShowNotificationDetail
        // Reads one integer field of the stored notice_config, where 1 means on and 0 means off,
        // as the assertions use them.
        fun stored(field: String) = MainRoutes.currentUserConfig(phone).getAsJsonObject("notice_config").get(field).asInt
        assertTrue(notify.checked && detail.checked)
        // a tap on a switch, which turns once its animation has run
        fun ListInfoItemLayout.tap() {
            switch.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        // a slip: a tap on the row beside the switch changes nothing
        notify.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(notify.checked)
        assertEquals(1, stored("message_notification"))

        // notifications off: the backend keeps it, and the detail option goes
        notify.tap()
        // The backend value and the switch update separately, so the wait covers both.
        TestBackend.await { stored("message_notification") == 0 && !notify.checked }
        assertEquals(0, stored("message_notification"))
        // Turning notifications off leaves the stored detail setting at 1, even though its group
        // is hidden.
        assertEquals(1, stored("message_notification_content"))
        assertFalse(notify.checked)
        assertEquals(View.GONE, screen.viewBinding.showNotificationGroup.visibility)
        // the tabs of the user config stay
        assertTrue(MainRoutes.currentUserConfig(phone).has("sidebar_config"))

        notify.tap()
        TestBackend.await { stored("message_notification") == 1 && notify.checked }
        detail.tap()
        // The detail switch is waited on after its stored value, since the two can settle in
        // either order.
        TestBackend.await { stored("message_notification_content") == 0 }
        TestBackend.await { !detail.checked }
        assertTrue(notify.checked)
        assertFalse(detail.checked)
    }

    @Test
    fun clearingTheCacheEmptiesEveryCacheFolder() {
        val main = drawer("13900001306", "School 13900001306")
        // the cache folders the settings clear: the image folder is gone (an earlier clearing took
        // it), the media folder holds a video
        val (images, media) = StoragePaths.paths.let { it[0] to it[2] }
        // Removing the image folder checks that clearing copes with a folder that does not exist.
        File(images).deleteRecursively()
        // The parent folders are created first, because the media folder may not exist yet in a
        // fresh test environment.
        val video = File(media, "lesson.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        main.activityMainBinding.slideBarView.findViewById<View>(R.id.settings).click()
        val settings = open(main, AppSettingsActivity::class.java)
        // The screen's state has to reach status 0 before the clear-cache tap, so the tap is not
        // made while the screen is still loading.
        TestBackend.await { AppSettingsActivity.getViewModel(settings).state.value.status == 0 }

        settings.findViewById<View>(R.id.clearCache).click()
        // The right action, labelled with the clear-cache confirm string, starts the clearing.
        // Deletion finishes asynchronously, hence the wait on the video file.
        ShadowDialog.getLatestDialog().tap(R.id.right_action, settings.getString(R.string.app_settings_clear_cache_confirm))
        TestBackend.await { !video.exists() }
        assertFalse(video.exists())
    }

    @Test
    fun theAboutScreenOpensItsAgreementsAsWebPages() {
        val settings = settings("13900001304")
        settings.findViewById<View>(R.id.itemAbout).click()
        val about = open(settings, AppAboutActivity::class.java)
        val row = about.findViewById<View>(R.id.item_privacy_agreement)

        // a slip: a double tap opens the page once
        DelayedClickListener.canClick = true
        row.performClick()
        row.performClick()
        ShadowLooper.idleMainLooper()
        val page = shadowOf(about).nextStartedActivity
        assertEquals(WebxWebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.startsWith("https://pages.example/"))
        // Only one activity was started. The first nextStartedActivity consumed it, so a second
        // one here would mean the page opened twice.
        assertNull(shadowOf(about).nextStartedActivity)
    }

    @Test
    fun aCalendarSettingChosenIsSavedToTheBackend() {
        val phone = "13900001305"
        val settings = settings(phone)
        settings.findViewById<View>(R.id.itemCalendar).click()
        val screen = open(settings, CalendarSettingsActivity::class.java)
        ShadowLooper.idleMainLooper()
        val row = screen.viewBinding.itemPartTimeReminder
        // null while the backend config has no calendar_config or no reminder field, which is the
        // state before any choice is made.
        fun stored() = MainRoutes.currentUserConfig(phone).getAsJsonObject("calendar_config")?.get("non_all_day_event_notice_time")?.asString
        // single fails unless exactly one options dialog is attached.
        fun choices() = screen.supportFragmentManager.fragments.filterIsInstance<CalendarOptionsDialogFragment>().single().requireView()
        assertEquals("", row.label)

        // a slip: closing the choices sets nothing
        row.click()
        choices().findViewById<View>(R.id.close).click()
        assertTrue(screen.supportFragmentManager.fragments.none { it is CalendarOptionsDialogFragment })
        assertNull(stored())

        row.click()
        val options = choices().findViewById<RecyclerView>(R.id.optionsRV)
        // Choosing the option at position 3 stores "60_Minute" on the backend and sets the row
        // label to "1小时前".
        options.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.time).click()
        TestBackend.await { stored() == "60_Minute" }
        // The label is set by posted work, so the looper runs on each poll.
        TestBackend.await { ShadowLooper.idleMainLooper(); row.label == "1小时前" }
        assertEquals("1小时前", row.label)
    }
}
