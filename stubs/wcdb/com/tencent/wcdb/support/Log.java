// Stand-in for WCDB's log: messages go to the Android log; a format takes the arguments it names.
package com.tencent.wcdb.support;

public class Log {
    public static void e(String tag, String format, Object... args) {
        android.util.Log.e(tag, format.contains("%") ? String.format(format, args) : format);
    }
}
