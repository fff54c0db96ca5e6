/*
 * Formats a millisecond count as a clock-style duration, padding each field to two digits.
 */
package app.im.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.text.SimpleDateFormat;

import app.support.utils.AppUtils;

public class TimeFormatter {

    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String padTwoDigits(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, null, true, 11196);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Values below 10 get a leading zero, for example 7 becomes "07", while 42 stays "42".
        return value < 10 ? AppUtils.concatStringInt("0", value) : String.valueOf(value);
    }

    public static String formatDuration(int millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(millis)}, null, null, true, 11230);
        if (result.isSupported) {
            return (String) result.result;
        }
        String returnStr = "";
        // Negative input returns the empty string. For example, 3725000 ms is 3725 s, giving hour
        // 1, minute 2, second 5, so "01:02:05". Under one hour the hour field is dropped, so 65000
        // gives "01:05". Hours are not capped at 24.
        if (millis >= 0) {
            int second = (millis / 1000) % 60;
            int minute = ((millis / 1000) / 60) % 60;
            int hour = ((millis / 1000) / 60) / 60;
            StringBuilder sb = new StringBuilder();
            if (hour > 0) {
                sb.append(padTwoDigits(hour));
                sb.append(":");
            }
            sb.append(padTwoDigits(minute));
            sb.append(":");
            sb.append(padTwoDigits(second));
            return sb.toString();
        }
        return returnStr;
    }
}
