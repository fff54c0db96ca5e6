package network;

import app.rpc.invoke.callback.RpcCallback;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.service.GeneralService;
import com.google.gson.JsonObject;
import ecp.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RpcCallTest {
    private static final String SAVE = "/api/v1/client_platform/search_record/save";
    private static final String GET = "/api/v1/client_platform/search_record/get";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void blockingCallStoresWhatCallbackCallReads() throws Exception {
        JsonObject saved = GeneralService.post(SAVE, Collections.singletonMap("keyword_list", new String[]{"algebra"}), JsonObject.class);
        assertEquals(0, saved.getAsJsonObject("base_resp").get("status_code").getAsInt());

        final AtomicReference<Object> outcome = new AtomicReference<>();
        GeneralService.get(GET, null, new RpcCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                outcome.set(result);
            }

            @Override
            public void onFailure(RpcException error) {
                outcome.set(error);
            }
        });
        TestBackend.await(() -> outcome.get() != null);
        assertEquals("algebra", ((JsonObject) outcome.get()).getAsJsonArray("keyword_list").get(0).getAsString());
    }

    @Test
    public void serverErrorReachesBothErrorPaths() throws Exception {
        server.failPath(GET, 503);
        try {
            GeneralService.get(GET, null, JsonObject.class);
            fail();
        } catch (RpcException e) {
            assertEquals(503, e.getCode());
        }
        final AtomicReference<RpcException> error = new AtomicReference<>();
        GeneralService.get(GET, null, new RpcCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
            }

            @Override
            public void onFailure(RpcException e) {
                error.set(e);
            }
        });
        TestBackend.await(() -> error.get() != null);
        server.failPath(GET, 0);
        assertEquals(503, error.get().getCode());
    }
}
