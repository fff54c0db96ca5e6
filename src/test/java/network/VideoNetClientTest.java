/*
 * Exercises EduNetClient, the video engine's net client, against the local backend's user config
 * endpoints. Each startTask call reports to a listener that gets either a JSONObject or an Error.
 * The test stores whichever arrived and awaits it on the main looper. The first test seeds the
 * config with a TTNet post, reads it back, then makes the path fail with 503 and expects error
 * code -9994. The second posts a config through the client itself and reads it back.
 */
package network;

import app.network.EduNetClient;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.edu.network.api.TTNetHandlerDel;
import com.ss.ttvideoengine.utils.Error;
import com.zalvolia.android.ecp.network.ttnet.AppNetConst;
import ecp.backend.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The video engine's net client: its GET reads the server's JSON, its POST sends the caller's, a failing call reaches the listener as -9994. */
@RunWith(RobolectricTestRunner.class)
public class VideoNetClientTest {
    @Test
    public void engineRequestsReadServerJson() throws Exception {
        BackendServer server = TestBackend.start();
        String base = AppNetConst.INSTANCE.getBaseUrl();
        // The blocking TTNet post stores "720p" before the client reads the config.
        TTNetHandlerDel.INSTANCE.post(base + "/api/v1/client_platform/user/config/update", Collections.<String, String>emptyMap(), 4096,
                "{\"user_config\":{\"quality\":\"720p\"}}".getBytes(StandardCharsets.UTF_8), NetworkUtils.CompressType.NONE, "application/json");
        String url = base + "/api/v1/client_platform/user/config/get";
        EduNetClient client = new EduNetClient();
        AtomicReference<Object> outcome = new AtomicReference<>();
        // The listener stores the error in place of the JSON when one is given, so one reference
        // covers both outcomes.
        client.startTask(url, (json, error) -> outcome.set(error != null ? error : json));
        TestBackend.await(() -> outcome.get() != null);
        assertEquals("720p", ((JSONObject) outcome.get()).getJSONObject("user_config").getString("quality"));

        server.failPath("/api/v1/client_platform/user/config/get", 503);
        // Clearing the reference makes await wait for this call's answer instead of seeing the
        // first one.
        outcome.set(null);
        // This call has 0 and no body, while the POST below has 1 and a JSON body. The 503 must
        // reach the listener as the engine's code -9994, not as the HTTP status.
        client.startTask(url, Collections.<String, String>emptyMap(), null, 0, (json, error) -> outcome.set(error != null ? error : json));
        TestBackend.await(() -> outcome.get() != null);
        // The failure is reset before the assertion, so the path answers again even if the
        // assertion fails.
        server.failPath("/api/v1/client_platform/user/config/get", 0);
        assertEquals(-9994, ((Error) outcome.get()).code);
    }

    @Test
    public void enginePostSendsTheCallersJson() throws Exception {
        TestBackend.start();
        String base = AppNetConst.INSTANCE.getBaseUrl();
        EduNetClient client = new EduNetClient();
        AtomicReference<Object> outcome = new AtomicReference<>();
        JSONObject body = new JSONObject().put("user_config", new JSONObject().put("quality", "1080p"));
        // The Content-Type header goes in the headers map and the body is the JSONObject itself;
        // reading "1080p" back later shows the body reached the server.
        client.startTask(base + "/api/v1/client_platform/user/config/update", Collections.singletonMap("Content-Type", "application/json"), body, 1, (json, error) -> outcome.set(error != null ? error : json));
        TestBackend.await(() -> outcome.get() != null);

        // Reset so the await below waits for the GET's answer, not the POST's.
        outcome.set(null);
        client.startTask(base + "/api/v1/client_platform/user/config/get", (json, error) -> outcome.set(error != null ? error : json));
        TestBackend.await(() -> outcome.get() != null);
        assertEquals("1080p", ((JSONObject) outcome.get()).getJSONObject("user_config").getString("quality"));
    }
}
