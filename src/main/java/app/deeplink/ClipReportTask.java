/*
 * A Runnable that delivers one clipboard read, with the request time given at construction, to
 * every observer registered in ClipReporter.
 */
package app.deeplink;

import android.content.ClipData;

import com.bytedance.ug.sdk.deeplink.interfaces.AbstractClipboardObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tells the registered clipboard observers, in priority order, of a clipboard read and how long
 * it took.
 */
public final class ClipReportTask implements Runnable {
    public final DeepLinkFlags flags;
    public final ClipData clipData;
    public final long requestTime;

    public ClipReportTask(DeepLinkFlags flags, ClipData clipData, long requestTime) {
        this.flags = flags;
        this.clipData = clipData;
        this.requestTime = requestTime;
    }

    @Override
    public void run() {
        // A PriorityBlockingQueue's iterator follows no particular order, so a snapshot is copied
        // and sorted by the observers' natural ordering; the copy also keeps observers added or
        // removed during delivery out of this pass.
        List<AbstractClipboardObserver> ordered = new ArrayList<>(ClipReporter.observers);
        Collections.sort(ordered);
        for (AbstractClipboardObserver observer : ordered) {
            observer.onClipboardRead(clipData, requestTime);
        }
    }
}
