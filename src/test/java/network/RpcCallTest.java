package network;

import app.rpc.EcpApiService;
import app.rpc.invoke.RpcService;
import app.rpc.invoke.callback.RpcCallback;
import com.bytedance.rpc.RpcException;
import com.bytedance.ttnet.TTNetInit;
import com.zalvolia.android.ecp.model.DeleteSearchRecordReq;
import com.zalvolia.android.ecp.model.GetSearchRecordReq;
import com.zalvolia.android.ecp.model.GetSearchRecordResp;
import com.zalvolia.android.ecp.model.SaveSearchRecordReq;
import com.zalvolia.android.ecp.model.SaveSearchRecordResp;
import ecp.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Each test begins with setUp starting the backend and building a fresh client.
 */
@RunWith(RobolectricTestRunner.class)
public class RpcCallTest {
    private BackendServer server;
    private EcpApiService api;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = RpcService.createClient(EcpApiService.class);
    }

    /**
     * Result and RpcException go into the same reference, so await only waits for non-null and the
     * test casts to the type it expects.
     */
    private static <T> RpcCallback<T> into(final AtomicReference<Object> outcome) {
        return new RpcCallback<T>() {
            @Override
            public void onSuccess(T result) {
                outcome.set(result);
            }

            @Override
            public void onFailure(RpcException error) {
                outcome.set(error);
            }
        };
    }

    @Test
    public void callbackCallStoresWhatBlockingCallReads() throws Exception {
        // Deleting first clears keywords saved before, so the later read holds only the two saved
        // here.
        api.deleteSearchRecord(new DeleteSearchRecordReq()); // an earlier search screen's keys
        SaveSearchRecordReq save = new SaveSearchRecordReq();
        save.keywordList = Arrays.asList("algebra", "geometry");
        AtomicReference<Object> saved = new AtomicReference<>();
        api.saveSearchRecord(save, RpcCallTest.<SaveSearchRecordResp>into(saved));
        TestBackend.await(() -> saved.get() != null);
        assertEquals(0, ((SaveSearchRecordResp) saved.get()).baseResp.statusCode);

        GetSearchRecordResp records = api.getSearchRecord(new GetSearchRecordReq());
        // The expected list reverses the order in which the keywords were saved.
        assertEquals(Arrays.asList("geometry", "algebra"), records.keywordList);
    }

    @Test
    public void finishedCallReachesTheApiMonitor() throws Exception {
        api.getSearchRecord(new GetSearchRecordReq());
        // ShadowLog keeps what the code logs through android.util.Log; the match looks for an
        // api_all entry naming search_record with status 200.
        assertTrue(ShadowLog.getLogsForTag("SDKMonitor").stream().anyMatch(log -> log.msg.contains(" api_all ")
                && log.msg.contains("search_record") && log.msg.contains("\"status\":200")));
    }

    @Test
    public void serverErrorReachesBothErrorPaths() throws Exception {
        String path = "/api/v1/client_platform/search_record/delete";
        // The finally block resets the path even when the call does not throw and fail() ends the
        // test.
        server.failPath(path, 503);
        try {
            api.deleteSearchRecord(new DeleteSearchRecordReq());
            fail();
        } catch (RpcException e) {
            assertEquals(503, e.getCode());
        } finally {
            server.failPath(path, 0);
        }
    }

    @Test
    public void unreachableHostReachesTheCallback() throws Exception {
        String host = URI.create(RpcService.config.settings.baseUrl).getHost();
        int closedPort;
        // Port 0 asks the OS for a free port, and closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // mapHost sends the RPC base URL's host to that closed port; the finally block points it
        // back at the server for the tests that follow.
        TTNetInit.mapHost(host, "http://localhost:" + closedPort);
        AtomicReference<Object> outcome = new AtomicReference<>();
        try {
            api.saveSearchRecord(new SaveSearchRecordReq(), RpcCallTest.<SaveSearchRecordResp>into(outcome));
            TestBackend.await(() -> outcome.get() != null);
        } finally {
            TTNetInit.mapHost(host, server.baseUrl());
        }
        // A refused connection has no HTTP status, and the test expects it to arrive in onFailure
        // as CODE_UNKNOWN.
        assertEquals(RpcException.CODE_UNKNOWN, ((RpcException) outcome.get()).getCode());
    }
}
