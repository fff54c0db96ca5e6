// Stand-in for the push SDK's AllianceConfigStore: the SDK's switches from its server.
package alliance.service;

public class AllianceConfigStore {
    /** Whether events also go to the push server over http; off, there is no such server here. */
    public boolean isSettingEnabled() {
        return false;
    }
}
