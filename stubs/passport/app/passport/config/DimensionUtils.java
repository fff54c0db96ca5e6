// Stand-in for the sign-in SDK's configuration: its api host and event reporter. There is no
// sign-in service here, so no host is set and events go to the sign-in stand-in's log.
package app.passport.config;

import app.passport.event.PassportEventReporter;
import passport.core.PassportEvents;

public final class DimensionUtils {
    private static final DimensionUtils instance = new DimensionUtils();
    private volatile String host = "";

    public static DimensionUtils getInstance() {
        return instance;
    }

    public String getHost() {
        return host;
    }

    public PassportEventReporter getEventReporter() {
        return PassportEvents::onEvent;
    }
}
