package com.zalvolia.android.ecp.im

import android.content.Intent
import app.im.core.listener.IMClient
import app.platform.im.sdk.client.IMClientBridge
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.SingleChatSettingsActivity
import ecp.backend.ImRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A single chat's settings: stick to top and the reminder switch are saved on the IM gateway and
 * come back with the next sync; a change the gateway refuses turns its switch back.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest {

    @After
    fun tearDown() {
        IMClient.getInstance().logout()
        IMClient.getInstance().bridge = null
        TestSignIn.signOut()
    }

    @Test
    fun stickTopAndReminderAreSavedAndReadBack() {
        val self = signInWithConversation("13900000801", "settings-c1")
        val screen = openSettings("settings-c1")
        val binding = screen.binding
        assertFalse(binding.cbTop.isChecked)
        assertTrue(binding.cbRemind.isChecked)

        binding.cbTop.isChecked = true
        TestBackend.await { ConversationUtils.getConversation("settings-c1").isStickTop }
        binding.cbRemind.isChecked = false
        TestBackend.await { ConversationUtils.getConversation("settings-c1").isMute }

        // a new sign-in of the IM client reads the settings back from the gateway
        IMClient.getInstance().logout()
        IMClient.getInstance().login()
        TestBackend.await { ConversationUtils.getNullableConversation("settings-c1") != null }
        val synced = ConversationUtils.getConversation("settings-c1")
        assertTrue(synced.isStickTop)
        assertTrue(synced.isMute)
        val again = openSettings("settings-c1").binding
        assertTrue(again.cbTop.isChecked)
        assertFalse(again.cbRemind.isChecked)

        // the user was taken out of the conversation elsewhere: the gateway refuses the change
        TestBackend.start().putImParticipants("settings-c1", listOf(self + 1000))
        again.cbTop.isChecked = false
        TestBackend.await { again.cbTop.isChecked }
        assertTrue(ConversationUtils.getConversation("settings-c1").isStickTop)
    }

    /** Signs the phone in, puts a friend's message in a new single chat and syncs the IM client. */
    private fun signInWithConversation(phone: String, conversationId: String): Long {
        TestSignIn.signIn(phone)
        val self = IAccountInfoDelegator.getPassportUserId()
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "hello")
        // what IMInitImpl hands the client: the signed-in user
        IMClient.getInstance().bridge = object : IMClientBridge {
            override fun getUid() = self
            override fun getLoadSwitch(): IMClientBridge.LoadSwitch? = null
            override fun getRequestHeaders(): Map<String, String>? = null
            override fun getToken() = ""
            override fun getDeviceId() = ""
            override fun isMainProcess() = true
            override fun onCreateOpenHelper() {}
        }
        IMClient.getInstance().login()
        TestBackend.await { ConversationUtils.getNullableConversation(conversationId) != null }
        return self
    }

    /** The chat room's settings button opens this screen with the conversation's id. */
    private fun openSettings(conversationId: String): SingleChatSettingsActivity {
        val intent = Intent(IMApi.getApplication(), SingleChatSettingsActivity::class.java)
            .putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId)
        return Robolectric.buildActivity(SingleChatSettingsActivity::class.java, intent).setup().get()
    }
}
