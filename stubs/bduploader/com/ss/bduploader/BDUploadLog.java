// Stand-in for the uploader SDK's log switch.
package com.ss.bduploader;

public final class BDUploadLog {
    static volatile boolean on;

    private BDUploadLog() {
    }

    public static void turnOn(int level, int enable) {
        on = enable != 0;
    }
}
