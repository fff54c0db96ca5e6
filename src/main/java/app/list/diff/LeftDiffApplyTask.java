/*
 * Applies a finished DiffUtil result to a DiffListAdapter. It replaces itemArray with the new
 * list, dispatches the updates and then runs the optional callback, but only while the task's
 * generation still matches the adapter's version.
 */
package app.list.diff;

import com.bytedance.hotfix.PatchProxy;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LeftDiffApplyTask implements Runnable {
    public final int generation;
    public final DiffListAdapter owner;
    public final ArrayList newItems;
    public final DiffUtil.DiffResult diffResult;
    public final Function0 callback;

    public LeftDiffApplyTask(
            int generation,
            DiffListAdapter owner,
            ArrayList newItems,
            DiffUtil.DiffResult diffResult,
            Function0 callback
    ) {
        this.generation = generation;
        this.owner = owner;
        this.newItems = newItems;
        this.diffResult = diffResult;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A stale task, for example generation 3 when owner.version is already 4, returns before
        // any change, so neither the list nor the callback is touched. An isSupported proxy result
        // also returns early.
        if (PatchProxy.proxy(new Object[]{generation, owner, newItems, diffResult, callback}, null, null, true, 793).isSupported
                || generation != owner.version) {
            return;
        }
        // itemArray must hold the new list before diffResult dispatches updates, so the adapter reads
        // the new contents when notified.
        owner.itemArray.clear();
        owner.itemArray.addAll(newItems);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(owner, owner.tag));
        if (callback != null) {
            callback.invoke();
        }
    }
}
