// Stand-in for the analytics SDK's legacy event sender: the key and iv of an encrypted answer, and
// the upload of what the older log format stored. Nothing here stores in that format, so an
// upload finds nothing to send; it only notes when it ran.
package sdk.report.legacy.sender.impl;

import android.content.Context;

import java.security.SecureRandom;

import sdk.stats.core.applog.engine.ResultCallback;

public final class LegacyEventSender {
    private static final SecureRandom random = new SecureRandom();
    public static volatile ResultCallback callback;
    public static volatile long lastUploadTime;

    private LegacyEventSender() {
    }

    public static void init(Context context, boolean forbidReportPhoneDetail, ResultCallback resultCallback,
            boolean debug, boolean firstLaunch, boolean limitAdTracking) {
        callback = resultCallback;
    }

    public static void upload(Context context, String[] hosts, boolean limitAdTracking, boolean allowOldImageSample) {
        lastUploadTime = System.currentTimeMillis();
    }

    /** A fresh key and iv, 32 hex digits each. */
    public static String[] createKeyIv() {
        return new String[]{hex(16), hex(16)};
    }

    public static boolean isValidKeyIv(String[] keyIv) {
        return keyIv != null && keyIv.length == 2 && keyIv[0] != null && keyIv[0].length() == 32
                && keyIv[1] != null && keyIv[1].length() == 32;
    }

    private static String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder builder = new StringBuilder();
        for (byte b : value) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
