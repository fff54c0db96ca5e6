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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Test
    public void fileTheServerHoldsIsDownloaded() throws Exception {
        BackendServer server = TestBackend.start();
        String url = server.putFile("notes.txt", "class notes, week one: fractions, decimals and percentages; week two: ratios and rates; bring the workbook.".getBytes(StandardCharsets.UTF_8), "text/plain");
        final AtomicReference<Object> outcome = new AtomicReference<>();
        DownloaderDelegate.INSTANCE.download(new DownloadRequest("notes.txt", url, StoreScene.INTERNAL_FILE, null),
                new DownloadCallback() {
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
                }, null);
        TestBackend.await(() -> outcome.get() != null);
        assertEquals(107, Files.readAllBytes(new File((String) outcome.get()).toPath()).length);
    }
}
