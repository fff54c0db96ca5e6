package app.net.ws.channel.listener;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Hears every message of the web socket channel, whatever its service, and the channel's
 * connection state.
 */
public interface WsChannelListener {
    void onReceiveMsg(WsChannelMsg msg);

    default void onConnectionChanged(boolean connected) {
    }
}
