/*
 * Tracks one move animation of a RecyclerView item for RecyclerItemAnimator. Start and end report
 * onMoveStarting and onMoveFinished for the holder. The end callback also dispatches the finish,
 * removes the holder from moveAnimations and lets the animator check whether all its work is done.
 * Cancel resets translation on each axis the move used, and Animator still calls onAnimationEnd
 * after a cancel, so the bookkeeping runs either way.
 */
package app.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;

public class MoveAnimatorListener extends AnimatorListenerAdapter {

        public final RecyclerItemAnimator itemAnimator;

        public final RecyclerView.ViewHolder viewHolder;
        /**
         * fromX and fromY are only tested against zero, to choose which translations the cancel
         * path resets.
         */
        public final int fromX;
        public final View itemView;
        public final int fromY;
        public final ViewPropertyAnimator viewPropertyAnimator;

        public MoveAnimatorListener(RecyclerItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, int fromX, View itemView, int fromY, ViewPropertyAnimator viewPropertyAnimator) {
            this.itemAnimator = itemAnimator;
            this.viewHolder = viewHolder;
            this.fromX = fromX;
            this.itemView = itemView;
            this.fromY = fromY;
            this.viewPropertyAnimator = viewPropertyAnimator;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // If PatchProxy reports the call as supported, the method returns before its body
            // runs.
            if (PatchProxy.proxy(new Object[]{animator}, this, null, false, 9175).isSupported) {
                return;
            }
            itemAnimator.onMoveStarting(viewHolder);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, null, false, 9176).isSupported) {
                return;
            }
            // The listener is unhooked first so later animations on this ViewPropertyAnimator
            // don't call back into it.
            viewPropertyAnimator.setListener(null);
            itemAnimator.onMoveFinished(viewHolder);
            itemAnimator.dispatchAnimationFinished(viewHolder);
            // The holder leaves moveAnimations before dispatchFinishedWhenDone, so that check sees
            // the move as over.
            itemAnimator.moveAnimations.remove(viewHolder);
            itemAnimator.dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, null, false, 9174).isSupported) {
                return;
            }
            // Only an axis with a nonzero offset is reset: with fromX 0 and fromY 40, translationY
            // goes to 0 and translationX is left unchanged.
            if (fromX != 0) {
                itemView.setTranslationX(0);
            }
            if (fromY != 0) {
                itemView.setTranslationY(0);
            }
        }
    }
