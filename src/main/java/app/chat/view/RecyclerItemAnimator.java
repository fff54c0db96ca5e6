/*
 * Each animate call puts its view at the start of its animation and queues it in pendingMoves or
 * pendingChanges; runPendingAnimations then starts a ViewPropertyAnimator for each queued entry
 * and records its holder in moveAnimations or changeAnimations, emptying both queues. So the
 * animate calls of one pass must come before runPendingAnimations. endAnimation and endAnimations
 * cancel running animations and finish queued ones at their end state, and isRunning reports work
 * until all four lists are empty.
 */
package app.chat.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Item animator of a list: a moved holder slides from its old place to its new one
 * (MoveAnimatorListener), a changed item's old holder fades out while the new one fades in at its
 * place (ChangeOldAnimatorListener, ChangeNewAnimatorListener). Added and removed holders are
 * finished at once, without an animation.
 */
public class RecyclerItemAnimator extends SimpleItemAnimator {

    /** One change: the holder that leaves, the one that takes its place (or none), and where. */
    public static class ChangeInfo {
        /**
         * Not final: endPendingChange sets a side to null once that side is finished.
         */
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * offsetX and offsetY are the start minus the end position; the view is translated by them so
     * it still shows at its old place, then animated to a translation of zero.
     */
    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int offsetX;
        final int offsetY;

        MoveInfo(RecyclerView.ViewHolder holder, int offsetX, int offsetY) {
            this.holder = holder;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    /**
     * Filled by the animate calls; emptied by runPendingAnimations or by endAnimation.
     */
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /** Holders whose move runs now; each one's listener takes it out when its move ends. */
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    /** Holders whose side of a change runs now; each one's listener takes it out when it ends. */
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Returning false means no animation was queued, so the holder counts as finished at once.
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // A move that interrupts another starts where the view is shown now.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // Drops any queued or running animation of this holder, so it never has two moves queued
        // at once.
        endAnimation(holder);
        int offsetX = fromX - toX;
        int offsetY = fromY - toY;
        // Nothing to slide, so the move is finished now and nothing is queued.
        if (offsetX == 0 && offsetY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // For example, fromY 300 and toY 200 give offsetY 100: the view stays drawn at 300 and
        // later slides to 200.
        view.setTranslationX(offsetX);
        view.setTranslationY(offsetY);
        pendingMoves.add(new MoveInfo(holder, offsetX, offsetY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // With one holder on both sides the change is only a move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        // endAnimation can reset a queued holder to alpha 1 and no translation, so the values read
        // before it are put back afterwards.
        endAnimation(oldHolder);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new view starts where the old one shows; for example fromX 0, toX 50 and no old
            // translation give -50.
            newHolder.itemView.setTranslationX(fromX - toX + translationX);
            newHolder.itemView.setTranslationY(fromY - toY + translationY);
            newHolder.itemView.setAlpha(0);
        }
        // Queued even when there is no new holder, so the old view still fades out.
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        for (MoveInfo move : pendingMoves) {
            View view = move.holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            moveAnimations.add(move.holder);
            animation.translationX(0).translationY(0).setDuration(getMoveDuration())
                    .setListener(new MoveAnimatorListener(this, move.holder, move.offsetX, view, move.offsetY, animation)).start();
        }
        pendingMoves.clear();
        for (ChangeInfo change : pendingChanges) {
            if (change.oldHolder != null) {
                View view = change.oldHolder.itemView;
                ViewPropertyAnimator animation = view.animate();
                changeAnimations.add(change.oldHolder);
                // The old view slides by the distance to the new place while fading to 0.
                animation.translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0)
                        .setDuration(getChangeDuration())
                        .setListener(new ChangeOldAnimatorListener(this, change, animation, view)).start();
            }
            if (change.newHolder != null) {
                View view = change.newHolder.itemView;
                ViewPropertyAnimator animation = view.animate();
                changeAnimations.add(change.newHolder);
                // The new view slides from its offset to its place while fading in to 1.
                animation.translationX(0).translationY(0).alpha(1).setDuration(getChangeDuration())
                        .setListener(new ChangeNewAnimatorListener(this, change, animation, view)).start();
            }
        }
        pendingChanges.clear();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        // A running animation's listener finishes the holder as its animation ends.
        holder.itemView.animate().cancel();
        // Walks backwards so remove(i) does not skip the next entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                holder.itemView.setTranslationX(0);
                holder.itemView.setTranslationY(0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = pendingChanges.get(i);
            endPendingChange(change, holder);
            // A change leaves the queue only after both of its sides are finished.
            if (change.oldHolder == null && change.newHolder == null) {
                pendingChanges.remove(i);
            }
        }
        // If this holder was the last work left, the list is told that all animations are over.
        dispatchFinishedWhenDone();
    }

    private void endPendingChange(ChangeInfo change, RecyclerView.ViewHolder holder) {
        boolean oldItem = change.oldHolder == holder;
        if (!oldItem && change.newHolder != holder) {
            return;
        }
        if (oldItem) {
            change.oldHolder = null;
        } else {
            change.newHolder = null;
        }
        holder.itemView.setAlpha(1);
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        dispatchChangeFinished(holder, oldItem);
    }

    @Override
    public void endAnimations() {
        // Each call ends at least one pending holder, so both lists empty.
        while (!pendingMoves.isEmpty()) {
            // Each call removes at least the last pending move, so the loop ends.
            endAnimation(pendingMoves.get(pendingMoves.size() - 1).holder);
        }
        while (!pendingChanges.isEmpty()) {
            ChangeInfo change = pendingChanges.get(pendingChanges.size() - 1);
            // Changes with both sides null are already removed, so one side is always set here.
            endAnimation(change.oldHolder != null ? change.oldHolder : change.newHolder);
        }
        // Works on a copy, since ending an animation runs its listener, which removes the holder
        // from the list being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(moveAnimations)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(changeAnimations)) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while anything is queued or still running.
        return !pendingMoves.isEmpty() || !pendingChanges.isEmpty() || !moveAnimations.isEmpty() || !changeAnimations.isEmpty();
    }

    /** Tells the list that all animations are over once nothing is pending or running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
