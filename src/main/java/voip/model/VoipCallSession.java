/*
 * Mutable model of a call session. fromVoipInfo fills it from a VoipInfo message, and handlers add
 * further fields such as calleeIds.
 */
package voip.model;

import com.bytedance.im.core.proto.VoipInfo;
import com.bytedance.im.core.proto.VoipStatus;
import com.bytedance.im.core.proto.VoipType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoipCallSession {
    public long conShortId;
    public String channelId;
    public long callerId;
    public List<Long> calleeIds;
    public VoipType type;
    public long timestamp;
    public VoipStatus status;
    /**
     * Starts empty and keeps insertion order; fromVoipInfo does not fill it.
     */
    public Map<Long, VoipStatus> statusByUser = new LinkedHashMap<>();
    public String extra;
    public String note = "";
    public long userId;
    public String deviceId;

    public VoipCallSession() {
    }

    /**
     * A null info gives null. calleeIds, statusByUser, extra, note and timestamp keep their
     * defaults, so callers that need calleeIds set them afterwards.
     */
    public static VoipCallSession fromVoipInfo(VoipInfo info) {
        if (info == null) {
            return null;
        }
        VoipCallSession callSession = new VoipCallSession();
        callSession.userId = info.user_id;
        callSession.deviceId = info.device_id;
        callSession.channelId = info.channel_id;
        callSession.status = info.status;
        callSession.callerId = info.caller_id;
        long createdTimeMs = info.created_time_ms;
        long updatedTimeMs = info.updated_time_ms;
        callSession.conShortId = info.con_short_id;
        callSession.type = info.v_type;
        long serverMessageId = info.srv_msg_id;
        return callSession;
    }

}
