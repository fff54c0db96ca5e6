/*
 * Logs errors under one fixed Android tag; tag "net" with message "slow" is written as
 * "<net>slow".
 */
package app.player.log;

import android.util.Log;

public class ComponentLog {
    public static void logError(String tag, String msg) {
        String line = String.format("<%s>%s", tag, msg);
        Log.e("MLComponentLog", line);
    }
}
