package com.zalvolia.android.ecp.im

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * The network goes and comes back: the channel went down with it, and the IM client makes its
 * connection again, so a message sent meanwhile comes in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkReconnectTest {

    @After
    fun tearDown() {
        signOutWithIm()
    }

    /** The device's network changes, and the system tells the app. */
    private fun network(connected: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.rowTexts(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return (0 until childCount).flatMap { getChildAt(it).allTexts() }
    }

    @Test
    fun aMessageSentWhileOfflineComesInOnceTheNetworkIsBack() {
        val (_, list) = openMessagesTab("13900001661")
        val self = IAccountInfoDelegator.getPassportUserId()
        val friend = self + 1000
        val conversationId = "0:1:$self:$friend"
        val frontier = TestBackend.start().frontier
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "are you around?")
        TestBackend.await { list.rowTexts().contains("are you around?") && WsChannelDelegator.isConnected() }

        // the network goes, and the channel with it
        network(false)
        frontier.dropClients()
        TestBackend.await { !WsChannelDelegator.isConnected() }
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "call me back")
        // told again while still offline: nothing to reconnect to
        network(false)
        assertEquals(0, frontier.clientCount())
        assertFalse(list.rowTexts().contains("call me back"))

        // back: the channel opens again and the message sent meanwhile comes in
        network(true)
        TestBackend.await { WsChannelDelegator.isConnected() && list.rowTexts().contains("call me back") }
    }
}
