// Stand-in for the crash reporting SDK's Java logcat dump: runs the logcat tool and writes its
// output to the given file; running turns false when it is done.
package npth.config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class LogcatDumpTask implements Runnable {
    private final String path;
    private final AtomicBoolean running;

    public LogcatDumpTask(String path, AtomicBoolean running) {
        this.path = path;
        this.running = running;
    }

    @Override
    public void run() {
        try {
            Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", "2000")
                    .redirectErrorStream(true).start();
            try (InputStream in = process.getInputStream();
                 OutputStream out = new FileOutputStream(new File(path))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception ignored) {
            // no logcat tool on this host
        } finally {
            running.set(false);
        }
    }
}
