// Stand-in for the crash reporting SDK's file layout: each app start (its uuid) has a directory
// under files/npth, with a dump directory for the process's state.
package npth.utils;

import android.content.Context;

import java.io.File;

import npth.NpthCore;

public final class CrashFileUtils {
    private CrashFileUtils() {
    }

    public static File getUuidDir(Context context, String uuid) {
        return new File(new File(context.getFilesDir(), "npth"), uuid);
    }

    public static File getDumpDir(Context context) {
        return new File(getUuidDir(context, NpthCore.getCurrentUuid()), "dump");
    }

    /** Where the native crash dump of that start is written. */
    public static File getDumpSourceFile(String uuid) {
        return new File(getUuidDir(NpthCore.applicationContext, uuid), "native.dmp");
    }

    /** Where that dump goes with the other dumps of the report. */
    public static File getDumpTargetFile(String uuid) {
        return new File(new File(getUuidDir(NpthCore.applicationContext, uuid), "dump"), "native.dmp");
    }
}
