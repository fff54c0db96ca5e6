// Stand-in for the sign-in SDK's token refresher, made from its configuration and an event listener.
package g.x.b;

import app.event.bus.EventCenter;

public class d_2 {
    public final e_2 config;
    public final EventCenter.Listener listener;

    public d_2(e_2 config, EventCenter.Listener listener) {
        this.config = config;
        this.listener = listener;
    }
}
