/*
 * Downloads files from the local backend through the downloader delegate and reads each saved file
 * back from disk. Each test stores a file on the server and starts a download with a callback from
 * outcomeInto. It then waits until that callback has stored either the saved path or the
 * exception. The second test first makes the file's path answer 503. It then clears the failure
 * and downloads the same request again with a fresh callback, checking that the earlier failure
 * does not block the new download.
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

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Test
    public void fileTheServerHoldsIsDownloaded() throws Exception {
        BackendServer server = TestBackend.start();
        String url = server.putFile("notes.txt", "class notes, week one: fractions, decimals and percentages; week two: ratios and rates; bring the workbook.".getBytes(StandardCharsets.UTF_8), "text/plain");
        final AtomicReference<Object> outcome = new AtomicReference<>();
        // Null as the last argument starts the download with no tag, unlike the resume test, which
        // names one so it can resume it later.
        DownloaderDelegate.INSTANCE.download(new DownloadRequest("notes.txt", url, StoreScene.INTERNAL_FILE, null), outcomeInto(outcome), null);
        TestBackend.await(() -> outcome.get() != null);
        // 107 is the UTF-8 length of the text stored above: every character is ASCII, so one byte
        // each. The cast needs onSuccess to have set a path, so a failed download makes the test
        // fail here.
        assertEquals(107, Files.readAllBytes(new File((String) outcome.get()).toPath()).length);
    }

    /** Keeps the outcome of one download: its file's path, or the exception it ended with. */
    private static DownloadCallback outcomeInto(final AtomicReference<Object> outcome) {
        // Only onSuccess and onException set the reference; a download that is cancelled leaves it
        // null, so await gives up after twenty seconds.
        return new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String path, boolean isCache) {
                outcome.set(path);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onException(Exception exception) {
                outcome.set(exception);
            }

            @Override
            public void onCancelled() {
            }
        };
    }

    @Test
    public void aFailedDownloadAskedForAgainIsDownloaded() throws Exception {
        BackendServer server = TestBackend.start();
        String homework = "homework for friday: maths, page 12, exercises 1 to 8; reading, chapter three; science, label the parts of a flower.";
        String url = server.putFile("homework.txt", homework.getBytes(StandardCharsets.UTF_8), "text/plain");
        String path = URI.create(url).getRawPath();
        // One request object serves both attempts, so the retry asks for the same name, URL and
        // store scene.
        DownloadRequest request = new DownloadRequest("homework.txt", url, StoreScene.INTERNAL_FILE, null);
        server.failPath(path, 503);
        AtomicReference<Object> first = new AtomicReference<>();
        DownloaderDelegate.INSTANCE.download(request, outcomeInto(first), null);
        TestBackend.await(() -> first.get() != null);
        // The first outcome must be the exception; the outcome is put in the failure message so a
        // wrongly successful path shows up.
        assertTrue(String.valueOf(first.get()), first.get() instanceof Exception);

        // the user asks again once the server answers
        server.failPath(path, 0);
        // A fresh reference keeps the second attempt's outcome apart from the first one's
        // exception.
        AtomicReference<Object> second = new AtomicReference<>();
        DownloaderDelegate.INSTANCE.download(request, outcomeInto(second), null);
        TestBackend.await(() -> second.get() != null);
        assertTrue(String.valueOf(second.get()), second.get() instanceof String);
        // Comparing the whole text, not just its length, shows the file was written from the
        // second, successful response.
        assertEquals(homework, new String(Files.readAllBytes(new File((String) second.get()).toPath()), StandardCharsets.UTF_8));
    }
}
