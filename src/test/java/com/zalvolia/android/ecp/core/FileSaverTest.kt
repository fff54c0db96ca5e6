/*
 * Writes a text file into the cache folder and saves it with the internal-file scene. It checks
 * the uri the save returns at once, and then, once the copy on the IO pool is done, the copied
 * text in the files folder.
 */
package com.zalvolia.android.ecp.core

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.media.callback.MediaCallback
import com.dallaren.android.eb.store.api.FileSaverDelegator
import com.dallaren.android.eb.store.api.highversion.StoreScene
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Saving a file into the app's private files copies it there, under the uri the save answers. */
@RunWith(RobolectricTestRunner::class)
class FileSaverTest {
    @Test
    fun savedFileIsCopiedIntoTheSceneDirectory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val source = File(app.cacheDir, "note.txt").apply { writeText("saved text") }
        // This is where the copy is expected to land: the same name, directly under filesDir.
        val saved = File(app.filesDir, "note.txt")

        // The callback does nothing; the test reads the returned uri and the file itself instead.
        val target = FileSaverDelegator.saveFile(Uri.fromFile(source), StoreScene.INTERNAL_FILE, object : MediaCallback {
            override fun onSuccess(uri: Uri) {}
            override fun onError(ex: Exception) {}
        })

        // The uri is returned before the copy ends: the app's provider authority, then the files
        // root, then the file's name.
        assertEquals("content://${app.packageName}.provider/files/note.txt", target.toString())
        // The copy runs on the IO pool.
        TestBackend.await { saved.exists() && saved.readText() == "saved text" }
        assertEquals("saved text", saved.readText())
    }
}
