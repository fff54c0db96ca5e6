/*
 * Once the agreement starts push, registers a click listener for the notice type and a show
 * interceptor for the chat type, then feeds one message of each to the push handler. A notice
 * message is answered true and its click reaches the listener. A chat message is handed to the
 * interceptor, which claims it, and the handler then answers false.
 */
package com.zalvolia.android.ecp.core

import android.content.Context
import com.bytedance.lego.init.InitScheduler
import com.bytedance.push.PushBody
import com.zalvolia.android.ecp.push.api.PushDelegator
import lib.sdk.push.callback.PushClickListener
import lib.sdk.push.callback.PushMsgShowInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once the agreement is given, push starts and a message reaches the handler of its type. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun messageReachesRegisteredHandlers() {
        InitScheduler.afterPrivacyPopupWindow()
        val clicked = ArrayList<PushBody>()
        val intercepted = ArrayList<PushBody>()
        // The listener records the body and returns null.
        PushDelegator.registerOnPushClickListener("notice", PushClickListener { _, _, body -> clicked.add(body); null })
        PushDelegator.registerIPushMsgShowInterceptor("chat", object : PushMsgShowInterceptor {
            // ArrayList.add returns true, so this interceptor claims every message it sees, while
            // it claims no notification.
            override fun interceptMessage(context: Context?, from: Int, body: PushBody?) = intercepted.add(body!!)
            override fun interceptNotification(context: Context?, from: Int, body: PushBody?) = false
        })

        val notice = PushBody(1, "notice", "New notice", "School opens at 8", "ecp://notice/detail?id=1")
        // Expected true for a type that no interceptor claims.
        assertTrue(g.e.f0.n0.a_2.onMessage(0, notice))
        g.e.f0.n0.a_2.onClick(0, notice)
        assertEquals(listOf(notice), clicked)

        val chat = PushBody(2, "chat", "Ann", "Hello", null)
        // Expected false once the interceptor has claimed the message.
        assertFalse(g.e.f0.n0.a_2.onMessage(0, chat))
        assertEquals(listOf(chat), intercepted)
    }
}
