package com.bytedance.ug.sdk.deeplink.interfaces;

import android.content.ClipData;

/**
 * Told of each clipboard read that is reported; observers with a higher priority are told first,
 * and each observer class is registered once.
 */
public abstract class AbstractClipboardObserver implements Comparable<AbstractClipboardObserver> {
    public abstract int getPriority();

    public abstract void onClipboardRead(ClipData clipData, long readDuration);

    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public int compareTo(AbstractClipboardObserver other) {
        return Integer.compare(other.getPriority(), getPriority());
    }
}
