// Stand-in for the IM SDK's request channel registry: the channels a request is offered to, in
// order. It holds the HTTP channel, which posts each request to the app's IM gateway.
package app.im.core.network;

import app.im.core.network.support.HttpRequestChannel;
import app.im.core.network.support.RequestChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RequestChannelRegistry {
    private static final RequestChannelRegistry INSTANCE = new RequestChannelRegistry();

    public final List<RequestChannel> channels = new CopyOnWriteArrayList<>();

    private RequestChannelRegistry() {
        channels.add(new HttpRequestChannel());
    }

    public static RequestChannelRegistry getInstance() {
        return INSTANCE;
    }
}
