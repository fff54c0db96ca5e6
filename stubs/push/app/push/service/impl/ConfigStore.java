// Stand-in for the push SDK's ConfigStore: the SDK's config from its server.
package app.push.service.impl;

public class ConfigStore extends alliance.service.AllianceConfigStore {
    /** The wake-up strategy the server chose; none without the server. */
    public final Object wakeupStrategy = new Object();
}
