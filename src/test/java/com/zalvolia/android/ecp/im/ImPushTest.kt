package com.zalvolia.android.ecp.im

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.ImRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The IM push: a message another user sends reaches the signed-in user's client (pushed over the
 * channel, synced) and is shown as a notification; a message the user sent from another device
 * is not.
 */
@RunWith(RobolectricTestRunner::class)
class ImPushTest {

    @After
    fun tearDown() {
        signOutWithIm()
    }

    @Test
    fun anotherUsersMessageIsNotified() {
        TestBackend.start()
        InitScheduler.afterPrivacyPopupWindow()
        Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole("13900001511")).setup()
        val self = IAccountInfoDelegator.getPassportUserId()
        val friend = self + 1000
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val conversationId = "0:1:$self:$friend"

        // the user's own message, sent from another device: nothing to notify
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), self, "leaving now")
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "see you there")
        TestBackend.await { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals(conversationId, shown.contentIntent.let { shadowOf(it).savedIntent.getStringExtra("ecp.intent.extra.CONVERSATION_ID") })
        assertEquals(true, shown.extras.getCharSequence(Notification.EXTRA_TEXT)?.contains("see you there"))
    }
}
