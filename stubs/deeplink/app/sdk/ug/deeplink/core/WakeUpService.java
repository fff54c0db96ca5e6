// Stand-in for the deeplink SDK's install referrer upload, which reads the referrer that a phone
// maker's app market keeps. No such market is on this device, so there is no referrer to upload.
package app.sdk.ug.deeplink.core;

import android.content.Context;

public final class WakeUpService {
    public static final class StartServiceHookPayload {
        public static final StartServiceHookPayload instance = new StartServiceHookPayload();

        public void uploadReferrer(Context context, boolean forceUpload) {
        }
    }

    private WakeUpService() {
    }
}
