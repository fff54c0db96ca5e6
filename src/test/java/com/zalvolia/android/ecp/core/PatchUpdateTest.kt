/*
 * Covers three cases of the patch flow. First, the test backend serves a zip holding a zero-filled
 * classes.dex for this build, and the start's set-up, given a device id, downloads it; the install
 * fails on its signature, leaving the download but no install folder and no patch. Second, a patch
 * whose native library does not match its so-info line fails to load with a SoLoadException.
 * Third, a request whose identity already sits in the session's patches is skipped and leaves
 * nothing pending.
 */
package com.zalvolia.android.ecp.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.monitor.MonitorHelper
import app.patch.config.PatchEnvironment
import app.patch.config.PatchInfo
import app.patch.loader2.Patch
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.runtime.Options
import com.bytedance.hotfix.runtime.exception.PatchInstallException
import com.bytedance.hotfix.runtime.exception.SoLoadException
import com.bytedance.lego.init.InitScheduler
import ecp.backend.PatchRoutes
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import patch.manager.HostApp
import patch.manager.PatchLog
import patch.manager.PatchManager
import patch.manager.PatchRequestBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Patches: the start's hotfix set-up asks the patch server, and the patch manager's rules decide. */
@RunWith(RobolectricTestRunner::class)
class PatchUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshPatchManager() {
        // Dropping the singleton makes getInstance build a new manager, so no patches or requests
        // carry over from an earlier test.
        PatchManager.instance = null
        PatchLog.logger = null // the patch log goes to the Android log, read here
    }

    @Test
    fun aServedPatchIsDownloadedAndRefusedWithoutTheAppsSignature() {
        val server = TestBackend.start()
        // A zip with one 64-byte zeroed classes.dex; it is refused on its signature, as the
        // asserts below expect.
        val archive = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(ByteArray(64)) }
        }.toByteArray()
        // Published under the app's own update version code, as the id p1.
        PatchRoutes.publish(server, AppConfigDelegate.getUpdateVersionCode().toString(), "1.0", "p1", "3", archive)

        // SlardarInitTask's listener, once the device id is there (the monitor hands it on once
        // a process): Frankie's init starts the patch manager, then the remote patches load
        InitScheduler.afterPrivacyPopupWindow()
        // The listener must have been set by the set-up above, hence the !!; 7001 is the device id
        // handed to it.
        MonitorHelper.deviceIdListener!!.onDeviceId("7001")
        // A lambda, so each poll reads the log afresh while the download and install run.
        val failed = { ShadowLog.getLogsForTag("PatchManager").firstOrNull { it.msg.startsWith("install patch failed") } }
        TestBackend.await { failed() != null }

        // The cause is logged as the failure line's throwable, carrying the message and code
        // checked below.
        val error = failed()!!.throwable as PatchInstallException
        assertEquals("patch's signature is illegal.", error.message)
        assertEquals(1, error.code)
        // The download is kept although the install failed, and the install folder is never
        // created.
        assertTrue(File(app.filesDir, "frankie/download/p1.apk").exists())
        assertFalse(File(app.filesDir, "frankie/install/p1").exists())
        assertTrue(PatchManager.getInstance().patches.isEmpty())
    }

    @Test
    fun aNativeLibraryWhoseKeyDiffersFromItsDescriptionIsNotLoaded() {
        val environment = PatchEnvironment(app)
        val installDir = File(app.filesDir, "patch-so")
        // The library sits under c/lib/<abi> inside the install path; the so-info line below names
        // it for this abi with a value the library is expected not to match.
        File(installDir, "c/lib/${environment.abi}").mkdirs()
        File(installDir, "c/lib/${environment.abi}/libfix.so").writeBytes(ByteArray(16))
        val soInfo = File(installDir, "so-info.txt").apply { writeText("libfix.so true ${environment.abi}=0123") }
        val info = PatchInfo().apply {
            patchId = "p2"; md5 = "m"; installPath = installDir.path
            hasSoLibraries = true; soLibraryPath = soInfo.path
        }

        // runCatching keeps the thrown error, or null if load succeeds, in which case the is-check
        // below fails.
        val error = runCatching { Patch.create(info, Options(), HostApp(app), environment).load() }.exceptionOrNull()

        assertTrue(error is SoLoadException)
        assertEquals(1, (error as SoLoadException).code)
    }

    @Test
    fun aPatchAlreadyInstalledIsNotInstalledAgain() {
        // getInstance builds a fresh manager here, as the @Before cleared the singleton.
        val manager = PatchManager.getInstance().apply { init(app, Options(), null, false) }
        val request = PatchRequestBuilder().build().apply {
            patchId = "p3"; md5 = "m3"; patchFile = File(app.filesDir, "p3.apk")
        }
        // The identity the request yields, given an install path, is put in the session as an
        // installed patch, so installPatch finds it.
        val installed = request.toIdentity().apply { installPath = File(app.filesDir, "p3").path }
        manager.session.patches[installed] = Patch.create(installed, Options(), HostApp(app), PatchEnvironment(app))

        // Expected to stop at the already-updated check: nothing is logged as failed and nothing
        // stays queued.
        manager.installPatch(request)

        assertTrue(ShadowLog.getLogsForTag("PatchManager").any { it.msg.startsWith("the patch already updated.") })
        assertTrue(ShadowLog.getLogsForTag("PatchManager").none { it.msg.startsWith("install patch failed") })
        assertTrue(manager.session.pendingRequests.isEmpty())
    }
}
