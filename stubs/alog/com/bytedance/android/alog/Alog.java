// Stand-in for the ALog SDK's Alog (a native, buffered file logger): each line goes to a plain
// text file in the configured directory, one file per name; flush writes the buffer out.
package com.bytedance.android.alog;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Alog {
    public enum Mode { SAFE, SPEED }
    public enum TimeFormat { RAW, ISO_8601 }
    public enum PrefixFormat { LEGACY, DEFAULT }
    public enum Compress { NONE, ZSTD }
    public enum SymCrypt { NONE, TEA_16 }
    public enum AsymCrypt { NONE, EC_SECP256K1 }

    /** Whether the native library was loaded. */
    public static volatile boolean k;

    private static final char[] LEVELS = {'V', 'D', 'I', 'W', 'E'};

    private final int minLevel;
    private final File file;
    private Writer writer;
    private long written;

    Alog(a_2 builder) {
        minLevel = builder.b;
        File dir = builder.f != null ? new File(builder.f) : builder.context.getFilesDir();
        String prefix = builder.e != null ? builder.e : "alog";
        file = new File(dir, prefix + "_" + builder.name + ".log");
    }

    /** Flushes buffered lines. */
    public synchronized void a() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }

    /** Bytes written so far. */
    public synchronized long c() {
        return written;
    }

    /** Writes a line of a level (0 verbose to 4 error). */
    public void e(int level, String tag, String msg) {
        f(level, tag, msg, Thread.currentThread().getId(), System.currentTimeMillis());
    }

    /** Writes a line of a level, thread and time. */
    public synchronized void f(int level, String tag, String msg, long thread, long time) {
        if (level < minLevel) {
            return;
        }
        String line = time + " " + LEVELS[Math.max(0, Math.min(4, level))] + " [" + thread + "] " + tag
                + ": " + msg + "\n";
        try {
            if (writer == null) {
                file.getParentFile().mkdirs();
                writer = new FileWriter(file, true);
            }
            writer.write(line);
            written += line.length();
        } catch (IOException ignored) {
        }
    }

    public File getFile() {
        return file;
    }

    public static class a_2 {
        final Context context;
        String name = "default";
        public int b;
        public boolean c;
        public String e;
        public String f;
        public int g;
        public int h;
        public String i;
        public int j;
        public int k;
        public Object s;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 d(String name) {
            this.name = name;
            return this;
        }

        public a_2 e(Mode mode) {
            return this;
        }

        public a_2 h(TimeFormat format) {
            return this;
        }

        public a_2 f(PrefixFormat format) {
            return this;
        }

        public a_2 c(Compress compress) {
            return this;
        }

        public a_2 g(SymCrypt crypt) {
            return this;
        }

        public a_2 b(AsymCrypt crypt) {
            return this;
        }

        public Alog a() {
            return new Alog(this);
        }
    }
}
