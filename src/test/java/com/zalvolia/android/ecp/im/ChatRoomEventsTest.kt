package com.zalvolia.android.ecp.im

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import com.zalvolia.android.ecp.im.impl.message.MessageSender
import com.zalvolia.android.ecp.im.impl.preview.PreViewActivity
import com.zalvolia.android.ecp.im.impl.preview.model.ImagePreViewModel
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What an open room hears from beyond its list: the network going and coming back (the bar under
 * its title), and a picture's preview asking for the room's other pictures.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomEventsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // the rooms stop hearing the app's event bus once they are gone
        screens.reversed().forEach { it.pause().stop().destroy() }
        signOutWithIm()
    }

    /** Signs in; a friend's message makes the conversation, whose room the user opens. */
    private fun openRoom(phone: String, conversationId: String): Activity {
        val self = signInWithIm(phone)
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "hello")
        return startRoom(conversationId).also { screens += it }.get()
    }

    @Test
    fun theRoomTellsWhenTheNetworkIsGone() {
        val room = openRoom("13900001881", "room-network")
        val bar = room.findViewById<View>(R.id.cl_network_error)
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        fun changed() {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // a change that leaves the network up shows nothing
        changed()
        assertEquals(View.GONE, bar.visibility)
        connectivity.setActiveNetworkInfo(null)
        changed()
        assertEquals(View.VISIBLE, bar.visibility)
        connectivity.setActiveNetworkInfo(network)
        changed()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun aPicturesPreviewShowsTheRoomsPictures() {
        val room = openRoom("13900001882", "room-pictures")
        val pictures = (1..2).map { n ->
            folder.newFile("picture-$n.png").apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        pictures.forEach {
            MessageSender.sendImage(ConversationUtils.getConversation("room-pictures"), MediaInfo(it.name, it.path, it.length(), 0L, "8", "8", 4097))
        }
        val items = (room as ChatRoomActivity).chatAdapter.itemArray
        TestBackend.await { shadowOf(Looper.getMainLooper()).idle(); items.count { it is UserMsgItem<*> && it.attachment != null } == 2 }
        val pictureItems = items.filterIsInstance<UserMsgItem<*>>().filter { it.attachment != null }

        // the second picture's preview opens as its row's tap opens it (the tap waits for the row's
        // image to load, which Fresco does not finish here)
        PreViewActivity.start(room, ImagePreViewModel(pictureItems[1].uuid, pictures[1].path, ""))
        val started = shadowOf(room).nextStartedActivity
        val preview = Robolectric.buildActivity(PreViewActivity::class.java, started).also { screens += it }.setup().get()

        // the room answers with its pictures, the friend's text left out, at the tapped one
        assertEquals(pictureItems.map { it.uuid }, preview.models.map { it.id })
        assertEquals(2, preview.models.size)
        assertEquals(1, preview.binding.viewPager.currentItem)
    }
}
