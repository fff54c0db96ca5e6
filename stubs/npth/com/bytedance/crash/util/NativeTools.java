// Stand-in for the crash reporting SDK's native tools. Its native library can't be had (a is false:
// not loaded); the dumps it makes are read here from /proc with plain file copies.
package com.bytedance.crash.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import npth.config.LogcatDumpTask;

public final class NativeTools {
    private static final NativeTools instance = new NativeTools();
    /** Whether the native library is loaded. */
    public final boolean a = false;

    private NativeTools() {
    }

    public static NativeTools j() {
        return instance;
    }

    /** Writes the process's open files, memory maps, threads and the memory info to each given path. */
    public void d(String fds, String maps, String smaps, String threads, String meminfo) {
        copy("/proc/self/maps", maps);
        copy("/proc/self/smaps", smaps);
        copy("/proc/meminfo", meminfo);
        if (fds != null) {
            list(new File("/proc/self/fd"), fds, false);
        }
        if (threads != null) {
            list(new File("/proc/self/task"), threads, true);
        }
    }

    /** Copies the dump at source to target. */
    public void h(String target, String source) {
        copy(source, target);
    }

    /** Writes the Java heap use to path (no native allocator statistics without the library). */
    public void g(String path) {
        Runtime runtime = Runtime.getRuntime();
        try (PrintWriter out = new PrintWriter(path)) {
            out.println("total " + runtime.totalMemory() + " free " + runtime.freeMemory() + " max " + runtime.maxMemory());
        } catch (IOException ignored) {
        }
    }

    /** Writes the log to path (errors to errPath) through the logcat tool. */
    public void f(String path, String errPath) {
        new LogcatDumpTask(path, new java.util.concurrent.atomic.AtomicBoolean(true)).run();
    }

    private static void list(File dir, String path, boolean names) {
        File[] entries = dir.listFiles();
        try (PrintWriter out = new PrintWriter(path)) {
            for (File entry : entries == null ? new File[0] : entries) {
                File target = names ? new File(entry, "comm") : entry;
                out.println(entry.getName() + " " + (names ? read(target) : target.getCanonicalPath()));
            }
        } catch (IOException ignored) {
        }
    }

    private static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[256];
            int read = in.read(bytes);
            return read > 0 ? new String(bytes, 0, read).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static void copy(String source, String target) {
        if (source == null || target == null) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException ignored) {
        }
    }
}
