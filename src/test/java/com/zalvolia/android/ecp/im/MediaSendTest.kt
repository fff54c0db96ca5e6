package com.zalvolia.android.ecp.im

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.im.core.listener.IMClient
import app.im.input.icon.InputIconBean
import app.im.readindex.MessageModel
import com.bytedance.im.core.proto.MessageType
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.input.InputViewGroup
import com.zalvolia.android.ecp.im.impl.input.icon.InputIconId
import com.zalvolia.android.ecp.im.impl.ui.activity.MediaListActivity
import ecp.backend.ImRoutes
import network.TestBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.net.URL

/**
 * A picture on the device sent from a single chat room: the input bar's image item asks for the
 * storage permission, offers the media store's pictures in the media list, and the picked one goes
 * out through the uploader to the backend's file store as an image message.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSendTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        signOutWithIm()
    }

    /** The device's media store as the system's media provider answers it: a picture or videos. */
    private class MediaStoreProvider(private val picture: File?, private val videos: List<File> = emptyList()) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_display_name", "_data", "_size", "date_modified", "width", "height", "duration")).apply {
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI && picture != null) {
                    addRow(arrayOf<Any?>(picture.name, picture.path, picture.length(), 1700000000L, "8", "8", null))
                }
                if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                    videos.forEachIndexed { i, video -> addRow(arrayOf<Any?>(video.name, video.path, 64L, 1700000000L + i, "320", "240", 75000L)) }
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun ownMessages(conversationId: String) =
        MessageModel.getMessages(conversationId).filter { it.sender == IAccountInfoDelegator.getPassportUserId() }

    /** Taps the input bar's image item as its icon hands it on, and answers the media list it opens. */
    private fun pickFromMediaList(room: Activity): android.content.Intent {
        val input = room.findViewById<InputViewGroup>(R.id.input_view_group)
        input.onItemSelected(InputIconBean(InputIconId.ICON_INPUT_ID_IMAGE.value, resId = 0)) {}
        val started = shadowOf(room).nextStartedActivityForResult
        assertEquals(MediaListActivity::class.java.name, started.intent.component!!.className)
        return started.intent
    }

    /** Opens the media list the room asked for, taps the item at [position] and hands its answer back. */
    private fun pickAt(room: Activity, position: Int) {
        val asked = pickFromMediaList(room)
        val list = Robolectric.buildActivity(MediaListActivity::class.java, asked).setup()
        val grid = list.get().findViewById<RecyclerView>(R.id.recycler_view_media)
        grid.measure(0, 0)
        grid.layout(0, 0, 480, 800)
        grid.getChildAt(position).performClick()
        shadowOf(room).receiveResult(asked, shadowOf(list.get()).resultCode, shadowOf(list.get()).resultIntent)
        list.destroy()
    }

    private fun openRoom(conversationId: String): Activity {
        return startRoom(conversationId).get()
    }

    /** The user's message went out; synced back, the gateway's message of [type] serves [file]'s bytes. */
    private fun assertSentAndServed(conversationId: String, type: Int, file: File) {
        TestBackend.await { ownMessages(conversationId).singleOrNull()?.msgStatus in listOf(2, 5) }
        IMClient.getInstance().sync()
        TestBackend.await { ConversationUtils.getConversation(conversationId).lastMessage.msgType == type }
        val files = JSONObject(ConversationUtils.getConversation(conversationId).lastMessage.content).getJSONObject("__files")
        assertArrayEquals(file.readBytes(), URL(files.getJSONObject("media").getString("remoteURL")).readBytes())
    }

    @Test
    fun pickedPictureGoesOutAsImageMessage() {
        val picture = folder.newFile("class-photo.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider(picture))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val self = signInWithIm("13900000821")
        ImRoutes.putMessage("room-media", 1, null, listOf(self, self + 1000), self + 1000, "send me the photo")
        val room = openRoom("room-media")

        // the picker closed without a pick: nothing is sent
        shadowOf(room).receiveResult(pickFromMediaList(room), Activity.RESULT_CANCELED, null)
        assertTrue(ownMessages("room-media").isEmpty())

        pickAt(room, 0)

        // uploaded to the file store, then sent: the gateway keeps the image message with its file
        assertSentAndServed("room-media", MessageType.MESSAGE_TYPE_IMAGE.value, picture)
    }

    @Test
    fun pickedVideoGoesOutAsVideoMessage() {
        val video = folder.newFile("sports-day.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // listed by the media store (the older one), but its file is no longer on the device
        val gone = File(folder.root, "deleted.mp4")
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider(null, listOf(gone, video)))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val self = signInWithIm("13900000823")
        ImRoutes.putMessage("room-video", 1, null, listOf(self, self + 1000), self + 1000, "the race, please")
        val room = openRoom("room-video")

        // the gone video is refused: nothing is sent
        pickAt(room, 0)
        assertTrue(ownMessages("room-video").isEmpty())

        // the room shows the video message with its length; uploaded, then sent, the gateway's
        // video message serves the video's bytes
        pickAt(room, 1)
        val list = room.findViewById<RecyclerView>(R.id.rv_chat)
        TestBackend.await { list.apply { measure(0, 0); layout(0, 0, 1080, 6000) }.allTexts().contains("01:15") }
        assertSentAndServed("room-video", MessageType.MESSAGE_TYPE_VIDEO.value, video)
    }

    @Test
    fun pickedDocumentGoesOutAsFileMessage() {
        val self = signInWithIm("13900000822")
        ImRoutes.putMessage("room-file", 1, null, listOf(self, self + 1000), self + 1000, "the timetable?")
        val room = openRoom("room-file")
        val input = room.findViewById<InputViewGroup>(R.id.input_view_group)
        val fileItem = InputIconBean(InputIconId.ICON_INPUT_ID_FILE.value, R.string.im_input_more_file, 0)

        // an empty document is refused: nothing is sent
        input.onMoreItemClick(fileItem, 0)
        var asked = shadowOf(room).nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, asked.action)
        shadowOf(room).receiveResult(asked, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(folder.newFile("empty.txt"))))
        assertTrue(ownMessages("room-file").isEmpty())

        val document = folder.newFile("timetable.txt").apply { writeText("Mon: maths, Tue: music") }
        input.onMoreItemClick(fileItem, 0)
        asked = shadowOf(room).nextStartedActivityForResult.intent
        shadowOf(room).receiveResult(asked, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(document)))
        TestBackend.await { ownMessages("room-file").singleOrNull()?.msgStatus in listOf(2, 5) }
        assertEquals(MessageType.MESSAGE_TYPE_FILE.value, ownMessages("room-file").single().msgType)
    }
}
