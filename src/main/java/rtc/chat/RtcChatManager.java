/*
 * Main-thread singleton that reads incoming IM notifications about voice and video calls and keeps
 * the state of the current call session. onNewMessage parses the JSON content by message type. For
 * a callee-list update on the current channel, it posts work to the main-thread handler: remove
 * that callee, cancel its timer, notify listeners, and end the call once no other participant is
 * still active. Recurring work runs as runnables that repost themselves on the same handler: a
 * 10-second channel heartbeat and a 3-second resend of the call request. resetCall removes the
 * scheduled runnables and per-user timers, unregisters rtcListener from RtcManager and marks the
 * session TERMINATED. Status changes go to the server through sendUpdateVoip.
 */
package rtc.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.im.core.proto.ChannelHeartBeatRequestBody;
import com.bytedance.im.core.proto.MessageType;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpdateVoipRequestBody;
import com.bytedance.im.core.proto.VoipStatus;
import com.bytedance.im.core.proto.VoipType;
import com.bytedance.im.rtc.protocol.model.RtcCalleeUpdateMsg;
import com.bytedance.im.rtc.protocol.model.RtcMessage;

import app.callback.ImResultCallback;
import app.im.core.handler.BaseRequest;
import app.im.core.listener.IMClient;
import app.im.sdk.core.client.json.GsonHolder;
import app.im.core.util.ImLogger;
import app.im.readindex.NewMessageNotifyListener;
import rtc.callee.CalleeListener;
import rtc.callee.CalleeListeners;
import rtc.manager.RtcManager;
import rtc.manager.listener.RtcListener;
import voip.handler.CallVoipHandler;
import voip.handler.HeartbeatChannelHandler;
import voip.handler.UpdateVoipHandler;
import voip.model.VoipCallSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RtcChatManager implements NewMessageNotifyListener{

    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully built object.
     */
    public static volatile RtcChatManager instance;

    /**
     * Empty listener whose object identity is what resetCall removes from RtcManager's registry.
     */
    public RtcListener rtcListener = new RtcListener() {
    };

    /**
     * Null outside a call. The heartbeat, the refresh runnable and hasNoActiveCallee all test for
     * null before using it.
     */
    public VoipCallSession rtcChatInfo;//当前通话信息

    public Set<String> channelIds= new CopyOnWriteArraySet<>();

    /**
     * Every runnable in this class is posted here, so they run one at a time on the main thread
     * and never overlap each other.
     */
    public Handler handler= new Handler(Looper.getMainLooper());//主线程Handler

    public boolean inCall;
    /**
     * Reports UNAVAILABLE to the server and drops a pending retry. It then gives the session to
     * callee listeners before resetCall overwrites the session status with TERMINATED.
     */
    public Runnable callTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ImLogger.debug("RtcChatManager handleCallTimeout");
            updateRtcStatus(VoipStatus.UNAVAILABLE);
            handler.removeCallbacks(callRetryRunnable);
            CalleeListeners.dispatchSession(rtcChatInfo);
            resetCall();
        }
    };
    // 每10秒发送一次频道心跳
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The request is skipped while there is no session, but the repost below still runs,
            // so the loop keeps ticking until resetCall removes it.
            if (rtcChatInfo != null) {
                BaseRequest<Object> heartbeatHandler = new HeartbeatChannelHandler();
                String channelId = rtcChatInfo.channelId;
                ChannelHeartBeatRequestBody.ChannelHeartBeatRequestBodyBuilder bodyBuilder = new ChannelHeartBeatRequestBody.ChannelHeartBeatRequestBodyBuilder();
                bodyBuilder.channel_id = channelId;
                ChannelHeartBeatRequestBody body = bodyBuilder.build();
                RequestBody.Builder requestBodyBuilder = new RequestBody.Builder();
                // Carried as extension 2014 of the generic RequestBody; status updates use the
                // same builder with 2013.
                requestBodyBuilder.addExtension(2014, ChannelHeartBeatRequestBody.ADAPTER, body);
                heartbeatHandler.send(0, requestBodyBuilder.build(), null);
            }
            handler.postDelayed(heartbeatRunnable, 10000L);
        }
    };
    /**
     * When positive, resetCall turns this into the elapsed milliseconds stored in
     * rtcChatInfo.timestamp and then sets it back to 0.
     */
    public long callStartTime;

    /**
     * Only logs whether the session is in CALLING status; it does not post itself again.
     */
    public Runnable callRetryRunnable = new Runnable() {
        @Override
        public void run() {

            // 正在呼叫
            if (rtcChatInfo!=null && rtcChatInfo.status == VoipStatus.CALLING) {
                ImLogger.info("imsdk", "RtcChatManager mCallRetryRunnable run, mCalleeUserId invalid:" + 0);
                return;
            }
            ImLogger.info("imsdk", "RtcChatManager mCallRetryRunnable run, not calling status");
        }
    };

    // 每3秒重新发送一次呼叫请求
    public Runnable refreshCalleesRunnable = new Runnable() {
        @Override
        public void run() {
            if (rtcChatInfo == null) {
                ImLogger.info("imsdk", "RtcChatManager mCallRetryRunnable run, not calling status");
                return;
            }
            // Returns without reposting when no per-user timers are pending, so the 3-second loop
            // ends once the last timer has been cancelled.
            if (callTimers.isEmpty()) {
                return;
            }
            List<Long> userIds = new ArrayList<>();
            userIds.addAll(callTimers.keySet());

            // Example: statusByUser holds {self, 1, 2, 3} and callTimers holds {2}; then
            // userIds=[2] and refUids=[1, 3].
            List<Long> refUids = new ArrayList<>();
            Set<Long> refIds = rtcChatInfo.statusByUser.keySet();
            // Removing through keySet deletes the current user's entry from the session map
            // itself. Because refIds is a live view, the copy on the next line already leaves that
            // user out.
            rtcChatInfo.statusByUser.keySet().remove(IMClient.getInstance().bridge.getUid());
            refUids.addAll(new ArrayList<>(refIds));
            refUids.removeAll(userIds);
            ImLogger.info("imsdk", "RtcChatManager mCallRetryRunnable userIds = " + userIds + " refUids = " + refUids);
            CallVoipHandler handler = new CallVoipHandler();
            handler.sendVoipRequest(rtcChatInfo.channelId, userIds, refUids, rtcChatInfo.type, String.valueOf(rtcChatInfo.conShortId));
            // Uses the outer field explicitly because the local CallVoipHandler named handler
            // hides it.
            RtcChatManager.this.handler.postDelayed(this, 3000);
        }
    };


    public RtcChatManager(){
        super();
    }


    /**
     * Returns true to mark a notification as consumed: a VOIP command with commandType 1, a callee
     * update with commandType 1, or any room-dismiss notice. Everything else returns false. Parse
     * errors are logged and swallowed.
     */
    @Override
    public boolean onNewMessage(int type, NewMessageNotify msgNotify) {
        if (msgNotify.message.msgType == MessageType.MESSAGE_TYPE_VOIP_COMMAND.getValue()) {
            RtcMessage rtcMessage = null;
            try {
                ImLogger.debug("RtcChatManager interceptorMessage content = " + msgNotify.message.content);
                rtcMessage = GsonHolder.gson.fromJson(msgNotify.message.content, RtcMessage.class);
                // Inside the try block, so an exception from addTestData is also logged and leaves
                // rtcMessage as parsed.
                rtcMessage.addTestData();
            } catch (Exception e) {
                ImLogger.error("RtcChatManager interceptorMessage error:" + e);
            }

            // If parsing failed, rtcMessage is null and the call falls through to return false.
            // For commandType 1, modes 0 and 1 only log on the main thread; other modes do
            // nothing.
            if (rtcMessage != null && rtcMessage.commandType == 1) {
                final RtcMessage finalRtcMessage = rtcMessage;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int mode = finalRtcMessage.mode;
                        if (mode == 1) {
                            ImLogger.debug("RtcChatManager onReceiveRtcMessage, rtcMessage:" + GsonHolder.gson.toJson(finalRtcMessage) + ", currentInfo:" + GsonHolder.gson.toJson(rtcChatInfo));
                            ImLogger.error("RtcChatManager not inited");
                        } else if (mode == 0) {
                            ImLogger.debug("RtcChatManager onReceiveRtcMessage, rtcMessage:" + GsonHolder.gson.toJson(finalRtcMessage) + ", currentInfo:" + GsonHolder.gson.toJson(rtcChatInfo));
                            ImLogger.error("RtcChatManager not inited");
                        }
                    }
                });
                return true;
            }
        } else if (msgNotify.message.msgType == MessageType.MESSAGE_TYPE_VOIP_CALLEE_LIST_UPDATE_NOTIFY.getValue()) {
            RtcCalleeUpdateMsg clleeUpdateMessage = null;
            try {
                clleeUpdateMessage = GsonHolder.gson.fromJson(msgNotify.message.content, RtcCalleeUpdateMsg.class);
                // Evaluated on the calling thread before posting. The posted block checks again
                // that a session still exists.
                boolean isCurrentChannel = isCurrentChannel(clleeUpdateMessage);

                ImLogger.debug("RtcChatManager interceptorMessage content2 = " + msgNotify.message.content + " isCurrentChannel = " + isCurrentChannel);
                if (isCurrentChannel) {

                    final RtcCalleeUpdateMsg calleeUpdateMessage = clleeUpdateMessage;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (RtcChatManager.getInstance().rtcChatInfo != null) {
                                // The callee is removed from statusByUser before isAllCalleesGone
                                // runs, so the departed callee is not counted as active.
                                RtcChatManager.getInstance().rtcChatInfo.statusByUser.remove(calleeUpdateMessage.calleeId);

                                // This may also stop the refresh loop when it removes the last
                                // pending timer.
                                RtcChatManager.getInstance().cancelCallTimer(calleeUpdateMessage.calleeId);

                                CalleeListeners.dispatchCallee(calleeUpdateMessage);
                                if (RtcChatManager.getInstance().isAllCalleesGone()) {
                                    // Prevents a second TERMINATED update from being sent when
                                    // several callees leave in a row.
                                    if (rtcChatInfo.status != VoipStatus.TERMINATED) {
                                        ImLogger.debug("RtcChatManager interceptorMessage content2 = " + "有人挂断需要结束了");
                                        updateRtcStatus(VoipStatus.TERMINATED);
                                        cancelCallbacks();
                                        // cancelCallbacks runs first because resetCall does not
                                        // remove callTimeoutRunnable. Listeners get the update
                                        // only after the state has been reset.
                                        resetCall();
                                        CalleeListeners.dispatchUpdate(calleeUpdateMessage);

                                    }
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                ImLogger.error("RtcChatManager interceptorMessage error:" + e);
            }

            // Depends only on parsing and commandType, so an update for another channel with
            // commandType 1 is still consumed.
            if (clleeUpdateMessage != null && clleeUpdateMessage.commandType == 1) {
                return true;
            }
        } else if (msgNotify.message.msgType == MessageType.MESSAGE_TYPE_VOIP_ROOM_DISMISS_NOTIFY.getValue()) {
            try {
                // The parsed result is not kept; a parse failure is only logged, and the notice is
                // consumed either way.
                GsonHolder.gson.fromJson(msgNotify.message.content, RtcMessage.class);
            } catch (Exception e) {
                ImLogger.error("RtcChatManager interceptorMessage error:" + e);
            }
            Set<CalleeListener> listeners = CalleeListeners.listeners;
            if (listeners != null) {
                for (CalleeListener listener : listeners) {
                }
            }
            return true;
        }
        return false;
    }

    public static RtcChatManager getInstance() {
        if (instance == null) {
            synchronized (RtcChatManager.class) {
                if (instance == null) {
                    instance = new RtcChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes only the timeout and retry runnables. The heartbeat, the refresh loop and per-user
     * timers are left for resetCall.
     */
    public final void cancelCallbacks() {
        handler.removeCallbacks(callTimeoutRunnable);
        handler.removeCallbacks(callRetryRunnable);
    }

    /**
     * Maps a callee uid to a Runnable posted on handler. The values are cast to Runnable when
     * removed, so a non-Runnable value throws ClassCastException. It is a plain HashMap, touched
     * here only from main-thread runnables.
     */
    public Map<Long, Object> callTimers = new HashMap<>();
    public final void cancelCallTimer(Long uid) {
        // The new Exception only captures a stack trace for the log. An unknown uid is ignored.
        ImLogger.warn("imsdk", "RtcChatManager  cancelCallTimer uid = " + uid, new Exception());
        if (callTimers.containsKey(uid)) {
            handler.removeCallbacks(((Runnable) callTimers.get(uid)));
            callTimers.remove(uid);
        }
        // Once no callee is waiting, the 3-second resend loop is stopped too.
        if (callTimers.isEmpty()) {
            handler.removeCallbacks(refreshCalleesRunnable);
        }
    }

    // 除本人外没有处于通话、已接听或呼叫/振铃中的成员时返回true
    public boolean isAllCalleesGone() {
        return hasNoActiveCallee(new HashSet<>(), true);
    }

    /**
     * Returns true when there is no session or no status map. Otherwise it skips the current user
     * and any uid in filterUids. A remaining user in ONTHECALL or ACCEPTED, or in CALLING or
     * RINGING when includeRing is set, makes the result false. Example: {self: ONTHECALL, 7:
     * RINGING} gives false with includeRing and true without it.
     */
    public final boolean hasNoActiveCallee(Set<Long> filterUids, boolean includeRing) {
        if (rtcChatInfo == null || rtcChatInfo.statusByUser == null) {
            return true;
        }
        boolean result = false;
        for (Long uid : rtcChatInfo.statusByUser.keySet()) {
            if (uid == IMClient.getInstance().bridge.getUid()) {
                continue;
            }
            if (filterUids.contains(uid)) {
                continue;
            }

            if (rtcChatInfo.statusByUser.get(uid) == VoipStatus.ONTHECALL
                    || (rtcChatInfo.statusByUser.get(uid) == VoipStatus.CALLING && includeRing)
                    || (rtcChatInfo.statusByUser.get(uid) == VoipStatus.ACCEPTED)
                    || (rtcChatInfo.statusByUser.get(uid) == VoipStatus.RINGING && includeRing)) {
                result = true;
                break;
            }
        }
        return !result;
    }

    /**
     * && binds tighter than ||, so each non-empty guard applies only to its own clause.
     * TextUtils.equals treats two nulls as equal, so the first clause, which has no guard, matches
     * when both channel ids are null.
     */
    public final boolean isCurrentChannel(RtcCalleeUpdateMsg message) {
        if (message != null && rtcChatInfo != null && (TextUtils.equals(rtcChatInfo.channelId, message.channelId)
                || TextUtils.equals(message.refChannelId, rtcChatInfo.channelId) && !TextUtils.isEmpty(message.refChannelId)
                || TextUtils.equals(message.refChannelId, rtcChatInfo.note) && !TextUtils.isEmpty(rtcChatInfo.note))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes a null entry and rtcListener from RtcManager's registry. It then removes the
     * heartbeat, retry and refresh runnables and every per-user timer, empties callTimers and
     * marks the session TERMINATED.
     */
    public void resetCall() {
        RtcManager rtcManager = RtcManager.getInstance();
        rtcManager.listenerRegistry.listeners.remove(null);
        rtcManager.listenerRegistry.listeners.remove(rtcListener);
        handler.removeCallbacks(heartbeatRunnable);
        handler.removeCallbacks(callRetryRunnable);
        handler.removeCallbacks(refreshCalleesRunnable);
        if (!callTimers.values().isEmpty()) {
            for (Iterator<Object> it = callTimers.values().iterator(); it.hasNext(); ) {
                Runnable callTimeOutTask = (Runnable) it.next();
                handler.removeCallbacks(callTimeOutTask);
            }
            callTimers.clear();
        }
        if (rtcChatInfo != null) {
            rtcChatInfo.status = VoipStatus.TERMINATED;
        }
        // Example: callStartTime=1000 with the clock at 61000 stores 60000 ms in timestamp.
        if (callStartTime > 0) {
            rtcChatInfo.timestamp = System.currentTimeMillis() - callStartTime;
            callStartTime = 0;
        }
    }

    /**
     * The status is set locally first and then sent with no callback. With no session, the call
     * only logs an error.
     */
    public final void updateRtcStatus(VoipStatus status) {
        if (rtcChatInfo == null) {
            ImLogger.error("RtcChatManager updateRtcStatus, mRtcChatInfo is null");
        } else {
            ImLogger.warn("imsdk", "RtcChatManager updateRtcStatus, status = " + status, new Exception());
            rtcChatInfo.status = status;
            sendUpdateVoip(rtcChatInfo.channelId, status, rtcChatInfo.type, null);
        }
    }

    /**
     * Wraps the channel, status and type in an UpdateVoipRequestBody, sent as extension 2013
     * through a new UpdateVoipHandler that receives the callback. The local variable hides the
     * handler field.
     */
    public final void sendUpdateVoip(String channelId, VoipStatus status, VoipType type, ImResultCallback<VoipCallSession> callback) {
        UpdateVoipHandler handler = new UpdateVoipHandler(callback);

        UpdateVoipRequestBody.UpdateVoipRequestBodyBuilder bodyBuilder = new UpdateVoipRequestBody.UpdateVoipRequestBodyBuilder();
        bodyBuilder.channelId = channelId;
        bodyBuilder.status = status;
        bodyBuilder.vType = type;
        UpdateVoipRequestBody body = bodyBuilder.build();
        RequestBody.Builder requestBodyBuilder = new RequestBody.Builder();
        requestBodyBuilder.addExtension(2013, UpdateVoipRequestBody.ADAPTER, body);


        handler.send(0, requestBodyBuilder.build(), null);
    }















}
