/*
 * Drives the app's TTNet handler delegate with blocking get and post calls against the local
 * backend. The first test posts a JSON user config and reads it back with a get, expecting the
 * stored theme. The second calls both methods with true as the flag and an immutable empty map. It
 * checks that each response body carries the expected key.
 */
package network;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.edu.network.api.TTNetHandlerDel;
import com.zalvolia.android.ecp.network.ttnet.AppNetConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetHandlerTest {
    @Test
    public void textPostIsReadBackByTextGet() throws Exception {
        TestBackend.start();
        String base = AppNetConst.INSTANCE.getBaseUrl();
        byte[] body = "{\"user_config\":{\"theme\":\"dark\"}}".getBytes(StandardCharsets.UTF_8);
        // The post is blocking and returns before get runs, so the update is on the server when
        // the config is read.
        TTNetHandlerDel.INSTANCE.post(base + "/api/v1/client_platform/user/config/update",
                Collections.<String, String>emptyMap(), 4096, body, NetworkUtils.CompressType.NONE, "application/json");
        String config = TTNetHandlerDel.INSTANCE.get(base + "/api/v1/client_platform/user/config/get",
                false, 4096, null, null).body();
        assertTrue(config, config.contains("\"theme\":\"dark\""));
    }

    @Test
    public void readOnlyParamMapsAreSentWithCommonParams() throws Exception {
        TestBackend.start();
        String base = AppNetConst.INSTANCE.getBaseUrl();
        // Collections.emptyMap is immutable: a put on it throws UnsupportedOperationException.
        Map<String, String> none = Collections.emptyMap();
        String config = TTNetHandlerDel.INSTANCE.get(base + "/api/v1/client_platform/user/config/get?scope=user",
                true, 4096, null, none).body();
        assertTrue(config, config.contains("\"user_config\""));
        String deleted = TTNetHandlerDel.INSTANCE.post(base + "/api/v1/client_platform/search_record/delete",
                true, none, 4096, null).body();
        assertTrue(deleted, deleted.contains("\"success\""));
    }
}
