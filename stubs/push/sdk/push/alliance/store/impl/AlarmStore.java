// Stand-in for the push SDK's AlarmStore: the signing pair and compose data of wake-up requests.
package sdk.push.alliance.store.impl;

import android.util.Pair;

public class AlarmStore {
    /** The aid and device id that sign requests; null until the server has handed them out. */
    public Pair<String, String> signKeyPair;

    /** The compose data comes from the push server, which this host doesn't have. */
    public void requestComposeData() {
    }
}
