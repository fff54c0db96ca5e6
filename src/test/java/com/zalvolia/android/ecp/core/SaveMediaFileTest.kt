/*
 * Copies a three-byte mp4 from the cache into the media store's video collection. Through
 * Robolectric's content resolver it checks the bytes written, the display name inserted and the
 * listener's callback. onHide is recorded as "saved" and onShow as "failed".
 */
package com.zalvolia.android.ecp.core

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.prefs.delegate.ViewStateListener
import com.dallaren.android.eb.store.api.SaveMediaFileDel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** A video copied into DCIM lands in the media store, and the listener hears it succeeded. */
@RunWith(RobolectricTestRunner::class)
class SaveMediaFileTest {
    @Test
    fun copyMp4WritesTheFileToTheMediaStore() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val source = File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        val states = mutableListOf<String>()
        // The shadow resolver's first insert is expected to answer the video collection's uri with
        // id 1, so the output stream is registered for that uri.
        val target = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()
        // Bytes the copy writes to that uri land in this buffer.
        resolver.registerOutputStream(target, written)
        // The asserts follow the call directly, so the copy and the callback must finish before it
        // returns.
        SaveMediaFileDel.copyMp4ToDCIM(source.path, "clip.mp4", object : ViewStateListener {
            override fun onShow() { states.add("failed") }
            override fun onHide() { states.add("saved") }
        })
        assertEquals(listOf("saved"), states)
        assertArrayEquals(byteArrayOf(1, 2, 3), written.toByteArray())
        // single() also checks that exactly one row was inserted.
        assertEquals("clip.mp4", resolver.insertStatements.single().contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
    }
}
