// Stand-in for the IM SDK's request channel: a way to the IM server that takes the requests it
// accepts and sends them through its sender.
package app.im.core.network.support;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

public interface RequestChannel {
    boolean accepts(ConversationMonitorInfo info);

    Sender getSender();

    interface Sender {
        void send(ConversationMonitorInfo info);
    }
}
