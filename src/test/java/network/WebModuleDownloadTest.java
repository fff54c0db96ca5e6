/*
 * Builds a zip with two text entries, serves it from the local backend, and has the web SDK's
 * DownloadManager fetch, check and unpack it. The same zip bytes are written to the cache dir to
 * compute the MD5 that the download must match. download is then called and asserted true, and
 * getInstalledInfo is read with no await. Reading both entries, one under a nested folder, shows
 * they were extracted under decompressPath with their paths kept.
 */
package network;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.download.DownloadManager;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.TTWebContext;
import ecp.backend.BackendServer;
import im.sdk.util.IMUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The web view's module package is downloaded in segments, checked, unzipped and installed. */
@RunWith(RobolectricTestRunner.class)
public class WebModuleDownloadTest {
    @Test
    public void packageTheServerHoldsIsInstalled() throws Exception {
        BackendServer server = TestBackend.start();
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of the block writes the central directory, so the
        // bytes are read only after it.
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("lib/engine.txt"));
            zip.write("adblock rules, version 3".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("rules/extra/list.txt"));
            zip.write("extra rules".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        String url = server.putFile("engine.zip", zipBytes.toByteArray(), "application/zip");
        Context context = ApplicationProvider.getApplicationContext();
        // The web SDK is set up before TTWebContext.h() is read below; the init callback does
        // nothing because the test checks the manager directly.
        TTWebSdk.initTTWebView(context, new TTWebSdk.h_2() {
            @Override
            public void a() {
            }
        });
        // The copy only serves computeFileMd5, which takes a file path, not bytes.
        File archive = new File(context.getCacheDir(), "engine.zip");
        Files.write(archive.toPath(), zipBytes.toByteArray());
        String md5 = IMUtils.computeFileMd5(archive.getPath());

        DownloadManager manager = DownloadManager.getInstance("AdblockEngine");
        // The assertion requires download to report success when it returns, and the installed
        // info is read right after with no waiting.
        assertTrue(manager.download(url, md5, new File(context.getFilesDir(), "dl/download.so").getPath(), "3", TTWebContext.h(), 3, "scc_adblock_engine_download", null));

        DownloadManager.InstalledInfo installed = manager.getInstalledInfo();
        // The installed MD5 must equal the one passed in, so the manager recorded the checked
        // archive.
        assertEquals(md5, installed.md5);
        assertEquals("adblock rules, version 3", new String(Files.readAllBytes(new File(installed.decompressPath, "lib/engine.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("extra rules", new String(Files.readAllBytes(new File(installed.decompressPath, "rules/extra/list.txt").toPath()), StandardCharsets.UTF_8));
    }
}
