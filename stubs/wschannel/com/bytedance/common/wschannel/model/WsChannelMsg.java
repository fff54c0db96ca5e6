// Stand-in for the web socket channel SDK's WsChannelMsg: one message of the channel, addressed by
// service and method, with its payload, payload type (f: the payload encoding) and headers. A
// frame on the wire is the message as JSON with the payload in base64.
package com.bytedance.common.wschannel.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class WsChannelMsg {
    public long seqId;
    public long logId;
    public int service;
    public int method;
    public byte[] payload = new byte[0];
    public String f = "pb";
    public String payloadType = "pb";
    public Map<String, String> headers = new LinkedHashMap<>();

    /** The payload. */
    public byte[] b() {
        return payload;
    }

    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("seq_id", seqId);
            json.put("log_id", logId);
            json.put("service", service);
            json.put("method", method);
            json.put("payload_encoding", f);
            json.put("payload_type", payloadType);
            json.put("payload", Base64.getEncoder().encodeToString(payload));
            json.put("headers", new JSONObject(headers));
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static WsChannelMsg decode(byte[] frame) throws JSONException {
        JSONObject json = new JSONObject(new String(frame, StandardCharsets.UTF_8));
        WsChannelMsg msg = new WsChannelMsg();
        msg.seqId = json.optLong("seq_id");
        msg.logId = json.optLong("log_id");
        msg.service = json.optInt("service");
        msg.method = json.optInt("method");
        msg.f = json.optString("payload_encoding", "pb");
        msg.payloadType = json.optString("payload_type", "pb");
        msg.payload = Base64.getDecoder().decode(json.optString("payload", ""));
        JSONObject headers = json.optJSONObject("headers");
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                msg.headers.put(key, headers.optString(key));
            }
        }
        return msg;
    }

    @Override
    public String toString() {
        return "WsChannelMsg{service=" + service + ", method=" + method + ", seqId=" + seqId
                + ", payloadType=" + payloadType + ", payload=" + payload.length + " bytes}";
    }
}
