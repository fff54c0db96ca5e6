/*
 * Diffs a snapshot of a DiffListAdapter's current items against a new collection, using the
 * adapter's DiffCallback with move detection on. It then posts a LeftDiffApplyTask with the same
 * generation to the adapter's mainHandler, where the result is applied.
 */
package app.list.diff;

import com.bytedance.hotfix.PatchProxy;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class LeftDiffComputeTask implements Runnable {
    public final DiffListAdapter owner;
    public final Collection newItems;
    /**
     * This task never checks the generation. Only the apply task compares it with owner.version,
     * so a stale diff is still computed and is then discarded when it is applied.
     */
    public final int generation;
    public final Function0 callback;

    public LeftDiffComputeTask(DiffListAdapter owner, Collection newItems, int generation, Function0 callback) {
        this.owner = owner;
        this.newItems = newItems;
        this.generation = generation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{owner, newItems, generation, callback}, null, null, true, 792).isSupported) {
            return;
        }
        // Both lists are copied. The diff and the later apply then use snapshots that later
        // changes to owner.getItems() or the given collection cannot alter.
        ArrayList oldList = new ArrayList(owner.getItems());
        ArrayList newList = new ArrayList(newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(owner.new DiffCallback(oldList, newList), true);
        owner.mainHandler.post(new LeftDiffApplyTask(generation, owner, newList, diffResult, callback));
    }
}
