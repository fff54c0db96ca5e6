/*
 * Checks that a download that failed on a 503 can be started again by its tag and run to 100
 * percent. The test puts a file on the local backend, makes its path fail, and starts the download
 * under the tag "timetable". It waits on the main looper until onException records the failure. It
 * then clears the failure, calls resume with the same tag, and polls getProgress until it reads
 * 100. The tag is the key that download, resume and getProgress all share.
 */
package network;

import app.download.callback.DownloadCallback;
import app.download.request.DownloadRequest;
import com.dallaren.android.eb.store.api.highversion.StoreScene;
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate;
import ecp.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A download the server failed waits in the retry-delay state; resuming it restarts it through the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class DownloadResumeTest {
    @Test
    public void failedDownloadResumesAndCompletes() throws Exception {
        BackendServer server = TestBackend.start();
        String url = server.putFile("timetable.txt", "monday: maths, reading; tuesday: science".getBytes(StandardCharsets.UTF_8), "text/plain");
        // failPath takes only the raw path of the URL, without scheme or host, as in the other
        // tests that pass paths like "/v1/im/message/send".
        String path = URI.create(url).getRawPath();
        // Every request for this path now gets 503, so the first attempt fails, and the assertion
        // below looks for "503" in the exception message.
        server.failPath(path, 503);
        AtomicReference<Exception> failure = new AtomicReference<>();
        DownloaderDelegate.INSTANCE.download(new DownloadRequest("timetable.txt", url, StoreScene.INTERNAL_FILE, null),
                new DownloadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String path, boolean isCache) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onException(Exception exception) {
                        failure.set(exception);
                    }

                    @Override
                    public void onCancelled() {
                    }
                }, "timetable");
        // The callback arrives on the main looper, which await idles on each poll, so no other
        // thread wait is needed.
        TestBackend.await(() -> failure.get() != null);
        assertTrue(String.valueOf(failure.get()), failure.get().getMessage().contains("503"));

        // Code 0 turns the failure off for this path, so the resumed request gets the file.
        server.failPath(path, 0);
        DownloaderDelegate.INSTANCE.resume("timetable");
        // Progress is read by tag, because the callback passed to the first call records only
        // failures.
        TestBackend.await(() -> DownloaderDelegate.INSTANCE.getProgress("timetable") == 100);
        assertEquals(100, DownloaderDelegate.INSTANCE.getProgress("timetable"));
    }
}
