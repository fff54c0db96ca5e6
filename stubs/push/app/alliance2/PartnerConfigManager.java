// Stand-in for the push SDK's PartnerConfigManager: checks the partner configs.
package app.alliance2;

import app.alliance2.AllianceLog;

public class PartnerConfigManager {
    /** The partner configs come from the push server, which this host doesn't have. */
    public void startCheck() {
        AllianceLog.logInfo("BDAlliance", "partner config check: no push server");
    }
}
