/*
 * Handles uncaught exceptions by offering each one to a list of interceptors and otherwise passing
 * it to a stored default handler. Out-of-memory errors anywhere in the cause chain bypass the
 * interceptors. When an interceptor consumes a crash on the thread named main, the handler
 * re-enters Looper.loop() so that thread keeps processing messages. It does this again for each
 * later exception the interceptors consume.
 */
package app.crash;

import android.os.Looper;

import java.util.LinkedList;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final List<CrashInterceptor> interceptors = new LinkedList<>();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled;

    public final boolean dispatchToInterceptors(Thread paramThread,
                                         Throwable paramThrowable) throws Throwable {
        boolean consumed = false;
        try {
            // The list stays locked for the whole walk, so code that adds or removes interceptors
            // should lock it too. The first interceptor that returns true wins, and later ones are
            // not asked.
            synchronized (this.interceptors) {
                for (CrashInterceptor interceptor : this.interceptors) {
                    consumed = interceptor.intercept(paramThread, paramThrowable);
                    if (!consumed) continue;
                    return true;
                }
            }
            return consumed;
        } catch (Throwable localThrowable) {
        }
        // This is reached when an interceptor throws. Every earlier interceptor returned false, so
        // the crash counts as not consumed.
        return consumed;
    }

    public final boolean isOutOfMemory(Throwable paramThrowable) {
        boolean isOutOfMemory = false;
        if (paramThrowable == null) return isOutOfMemory;
        int n = 0;
        try {
            // At most 21 throwables are checked (n runs from 0 to 20), which also bounds a cyclic
            // cause chain.
            for (Throwable localThrowable = paramThrowable;
                 (localThrowable != null) && (n <= 20);
                 localThrowable = localThrowable.getCause()) {
                if ((localThrowable instanceof OutOfMemoryError)) {
                    return true;
                }
                n++;
            }
            return isOutOfMemory;
        } catch (Throwable localThrowable1) {
        }
        return isOutOfMemory;
    }

    @Override
    public void uncaughtException(Thread paramThread,
                                  Throwable paramThrowable) {
        try {
            if ((isOutOfMemory(paramThrowable)) || (!dispatchToInterceptors(paramThread, paramThrowable))) {
                // The default handler is skipped when it is this object, which avoids calling back
                // into itself.
                if (this.defaultHandler != null && this.defaultHandler != this) {
                    this.defaultHandler.uncaughtException(paramThread, paramThrowable);
                }
                return;
            } else if ((paramThread == null) || (!paramThread.getName().equals("main"))) {
                //If crash in sub thread, ignore
                return;
            }
            while (true) {
                try {
                    // Message processing resumes on the crashed main thread. Only Exception
                    // subclasses are caught here, so an Error falls through to the outer catch and
                    // goes to the default handler.
                    Looper.loop();
                } catch (Exception localException) {
                    if ((!isOutOfMemory(localException)) && (dispatchToInterceptors(paramThread, localException))) {
                        continue;
                    }
                    if ((this.defaultHandler != null) && (this.defaultHandler != this)) {
                        this.defaultHandler.uncaughtException(paramThread, localException);
                    }
                    return;
                }
            }
        } catch (Throwable localThrowable) {
            if ((this.defaultHandler != null) && (this.defaultHandler != this))
                this.defaultHandler.uncaughtException(paramThread, localThrowable);
        }
    }
}
