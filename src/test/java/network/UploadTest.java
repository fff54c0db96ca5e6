/*
 * Uploads a local file through the object uploader delegate and checks the outcome through a
 * registered task listener. FileOsShadow carries out Os.lseek and Os.read on the real file. The
 * first test waits for the DownloadInfo the listener gets, downloads its URL through the
 * downloader, and compares the bytes with those written. The second makes sign_generate answer 500
 * and expects the uploader's config error text. Each test registers its listener before calling
 * upload.
 */
package network;

import android.net.Uri;
import app.download.callback.DownloadCallback;
import app.download.request.DownloadRequest;
import app.upload.api.callback.TaskEventListener;
import com.dallaren.android.eb.store.api.highversion.StoreScene;
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate;
import com.zalvolia.android.ecp.app.uploader.api.bdobject.ObjectUploaderDelegator;
import com.zalvolia.android.ecp.model.DownloadInfo;
import ecp.backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileOsShadow.class)
public class UploadTest {
    /**
     * TemporaryFolder removes the folder and every temp file in it after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadedFileDownloadsAgain() throws Exception {
        TestBackend.start();
        byte[] bytes = "homework for class 3: read chapter five and answer questions one to six; draw the water cycle and label each step; hand it in on Friday.".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("homework", ".txt", folder.getRoot());
        Files.write(file.toPath(), bytes);
        // Registering before upload means no event the upload sends is missed by this reference.
        final AtomicReference<Object> uploaded = listen();
        ObjectUploaderDelegator.INSTANCE.upload(Uri.fromFile(file));
        TestBackend.await(() -> uploaded.get() != null);

        final AtomicReference<Object> downloaded = new AtomicReference<>();
        // The cast assumes the listener got info and not an error string; its url is what the
        // download fetches.
        DownloaderDelegate.INSTANCE.download(new DownloadRequest("homework.txt", ((DownloadInfo) uploaded.get()).url, StoreScene.INTERNAL_FILE, null),
                new DownloadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String path, boolean isCache) {
                        downloaded.set(path);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onException(Exception exception) {
                        downloaded.set(exception);
                    }

                    @Override
                    public void onCancelled() {
                    }
                }, null);
        TestBackend.await(() -> downloaded.get() != null);
        // Byte-for-byte equality shows the whole file went up and came back unchanged.
        assertArrayEquals(bytes, Files.readAllBytes(new File((String) downloaded.get()).toPath()));
    }

    @Test
    public void signErrorReachesTheTaskListener() throws Exception {
        BackendServer server = TestBackend.start();
        server.failPath("/api/v1/resource/sign_generate", 500);
        try {
            final AtomicReference<Object> outcome = listen();
            // createTempFile makes an empty file, which is enough here because the upload is
            // expected to fail on the sign request.
            ObjectUploaderDelegator.INSTANCE.upload(Uri.fromFile(File.createTempFile("homework", ".txt", folder.getRoot())));
            TestBackend.await(() -> outcome.get() != null);
            // The listener stores the error text as it arrived, so the assertion compares the
            // uploader's exact message.
            assertEquals("wrong config of uploader, check your network please", outcome.get());
        } finally {
            server.failPath("/api/v1/resource/sign_generate", 0);
        }
    }

    /** Registers a task listener that keeps the first DownloadInfo or error text it gets. */
    private static AtomicReference<Object> listen() {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        ObjectUploaderDelegator.INSTANCE.registerListener(new TaskEventListener() {
            @Override
            public void onTaskInfo(DownloadInfo info) {
                // compareAndSet keeps only the first event, so a later info or error leaves the
                // first outcome in place.
                outcome.compareAndSet(null, info);
            }

            @Override
            public void onTaskFailed(int errorCode, String error) {
                outcome.compareAndSet(null, error);
            }

            @Override
            public void onTokenReady(String token) {
            }

            @Override
            public void onTaskProgress(long total) {
            }
        });
        return outcome;
    }
}
