/*
 * Holds the file logger's settings, which the constructor copies from every Builder field. Builder
 * fills its defaults from the context: the application context where there is one, the package
 * name as the file prefix, and "alog" under the app's files directory. The defaults allow 20 files
 * of 2 MB (2,097,152 bytes) each, 40 MB in all.
 */
package app.logging;

import android.content.Context;

import java.io.File;

/**
 * Where and how the file logger writes: a directory under the app's files, debug level and up.
 */
public class LogConfig {
    public final Context context;
    public final int level;
    public final String filePrefix;
    public final String logDir;
    public final int maxFileCount;
    public final int maxFileSize;
    public final String fileTag;
    public final boolean compressEnabled;
    public final boolean encryptEnabled;
    public final Object extraConfig;

    /**
     * Package-private, so callers outside this package must go through Builder.
     */
    LogConfig(Builder builder) {
        context = builder.context;
        level = builder.level;
        filePrefix = builder.filePrefix;
        logDir = builder.logDir;
        maxFileCount = builder.maxFileCount;
        maxFileSize = builder.maxFileSize;
        fileTag = builder.fileTag;
        compressEnabled = builder.compressEnabled;
        encryptEnabled = builder.encryptEnabled;
        extraConfig = builder.extraConfig;
    }

    public static class Builder {
        private final Context context;
        private int level = 3;
        private String filePrefix;
        private String logDir;
        private int maxFileCount = 20;
        private int maxFileSize = 2 * 1024 * 1024;
        private String fileTag = "";
        private boolean compressEnabled;
        private boolean encryptEnabled;
        private Object extraConfig;

        public Builder(Context context) {
            // Keeps the application context where there is one, so the config does not hold on to
            // an activity; the prefix and directory still come from the context passed in.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.filePrefix = context.getPackageName();
            this.logDir = new File(context.getFilesDir(), "alog").getAbsolutePath();
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
