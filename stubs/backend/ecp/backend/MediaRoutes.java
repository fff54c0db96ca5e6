// Part of the backend stand-in (see BackendServer): the IM gateway's call commands, each a protobuf
// Request posted to /v1/im/cmd/<command> whose body carries the command's extension. Calling
// (CALL_VOIP) a channel it does not know stores a new call there, ringing (CALLING) its callees;
// calling a known channel answers the stored call and adds any new callees; a call without callees
// is refused (status 1). Updating (UPDATE_VOIP) sets a stored call's state and answers it; an
// unknown channel answers no call. The gateway knows no IM user by token, so the caller is 0.
package ecp.backend;

import com.bytedance.im.core.proto.CallVoipRequestBody;
import com.bytedance.im.core.proto.CallVoipResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;
import com.bytedance.im.core.proto.UpdateVoipRequestBody;
import com.bytedance.im.core.proto.UpdateVoipResponseBody;
import com.bytedance.im.core.proto.VoipInfo;
import com.bytedance.im.core.proto.VoipStatus;
import com.bytedance.im.core.proto.VoipStatusCode;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class MediaRoutes {
    /** One stored call: its info and its callees. */
    private static final class Call {
        VoipInfo info;
        final Set<Long> callees = new LinkedHashSet<>();
    }

    private static final Map<String, Call> calls = new ConcurrentHashMap<>();
    private static final AtomicLong nextMessageId = new AtomicLong(1);

    private MediaRoutes() {
    }

    static void install(BackendServer server) {
        CallVoipRequestBody.registerAdapter();
        CallVoipResponseBody.registerAdapter();
        UpdateVoipRequestBody.registerAdapter();
        UpdateVoipResponseBody.registerAdapter();
        server.route("POST", "/v1/im/cmd/" + IMCMD.CALL_VOIP.getValue(), request -> {
            Request command = Request.ADAPTER.decode(request.body);
            CallVoipRequestBody call = command.body.getExtension(2012);
            CallVoipResponseBody.CallVoipResponseBodyBuilder answer = new CallVoipResponseBody.CallVoipResponseBodyBuilder();
            if (call == null || call.channel_id == null || call.callee_ids.isEmpty()) {
                answer.status = 1;
            } else {
                Call stored = calls.computeIfAbsent(call.channel_id, id -> newCall(command, call));
                synchronized (stored) {
                    stored.callees.addAll(call.callee_ids);
                    answer.info = stored.info;
                    answer.callee_ids = new java.util.ArrayList<>(stored.callees);
                }
                answer.status = VoipStatusCode.SUCCESS.getValue();
            }
            return answer(command, 2012, answer.build());
        });
        server.route("POST", "/v1/im/cmd/" + IMCMD.UPDATE_VOIP.getValue(), request -> {
            Request command = Request.ADAPTER.decode(request.body);
            UpdateVoipRequestBody update = command.body.getExtension(2013);
            Call stored = update == null || update.channel_id == null ? null : calls.get(update.channel_id);
            UpdateVoipResponseBody.UpdateVoipResponseBodyBuilder answer = new UpdateVoipResponseBody.UpdateVoipResponseBodyBuilder();
            answer.statusCode = VoipStatusCode.SUCCESS;
            if (stored != null) {
                synchronized (stored) {
                    VoipInfo.Builder info = stored.info.newBuilder();
                    info.status = update.status;
                    info.updated_time_ms = System.currentTimeMillis();
                    stored.info = info.build();
                    answer.info = stored.info;
                    answer.callees.addAll(stored.callees);
                }
            }
            return answer(command, 2013, answer.build());
        });
    }

    private static Call newCall(Request command, CallVoipRequestBody call) {
        Call stored = new Call();
        VoipInfo.Builder info = new VoipInfo.Builder();
        info.user_id = 0L;
        info.caller_id = 0L;
        info.device_id = command.device_id;
        info.channel_id = call.channel_id;
        info.status = VoipStatus.CALLING;
        info.created_time_ms = System.currentTimeMillis();
        info.updated_time_ms = info.created_time_ms;
        info.con_short_id = call.con_id == null ? 0L : Long.parseLong(call.con_id);
        info.v_type = call.v_type;
        info.srv_msg_id = nextMessageId.getAndIncrement();
        stored.info = info.build();
        return stored;
    }

    private static BackendServer.Response answer(Request command, int tag, Object body) {
        Response.Builder response = new Response.Builder();
        response.cmd = command.cmd;
        response.sequence_id = command.sequence_id;
        response.inbox_type = command.inbox_type;
        response.status_code = 0;
        response.log_id = "voip#" + command.sequence_id;
        response.body = new ResponseBody();
        response.body.extensions.put(tag, body);
        return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
    }
}
