// Stand-in for the push SDK's FrontierService: the app's long connection the SDK listens on.
package lib.sdk.push.frontier.service;

import app.net.ws.channel.listener.WsChannelListener;

public interface FrontierService {
    void registerListener(WsChannelListener listener);

    void unregisterListener();
}
