// Part of the backend stand-in (see BackendServer): the IM gateway's HTTP command endpoint. Each
// POST under /v1/im/ carries a protobuf Request; the gateway keeps a log of the commands per inbox
// and answers a protobuf Response for the same command and sequence id, with the log id it gave
// the command. A body that is no Request is answered 400.
package ecp.backend;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ImRoutes {
    private static final Map<Integer, List<Request>> inboxes = new ConcurrentHashMap<>();
    private static final AtomicLong nextLogId = new AtomicLong(1);

    private ImRoutes() {
    }

    static void install(BackendServer server) {
        server.route("POST", "/v1/im/*", request -> {
            Request command;
            try {
                command = Request.ADAPTER.decode(request.body);
            } catch (IOException e) {
                return BackendServer.Response.error(400, "no IM request: " + e);
            }
            int inbox = command.inbox_type == null ? 0 : command.inbox_type;
            List<Request> log = inboxes.computeIfAbsent(inbox, key -> new ArrayList<>());
            synchronized (log) {
                log.add(command);
            }
            Response.Builder response = new Response.Builder();
            response.cmd = command.cmd;
            response.sequence_id = command.sequence_id;
            response.inbox_type = inbox;
            response.status_code = 0;
            response.log_id = request.path + "#" + nextLogId.getAndIncrement();
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }
}
