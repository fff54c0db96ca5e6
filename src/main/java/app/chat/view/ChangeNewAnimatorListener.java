/*
 * Drives the new-holder half of a RecyclerItemAnimator change animation. At start it reports
 * onChangeStarting for changeInfo.newHolder, and at end it puts the item view back at rest and
 * runs the animator's finish steps for that holder.
 */
package app.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.hotfix.PatchProxy;

public class ChangeNewAnimatorListener extends AnimatorListenerAdapter {
        public final RecyclerItemAnimator itemAnimator;
        public final RecyclerItemAnimator.ChangeInfo changeInfo;
        public final ViewPropertyAnimator viewPropertyAnimator;
        public final View itemView;

        public ChangeNewAnimatorListener(RecyclerItemAnimator itemAnimator, RecyclerItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View itemView) {
            this.itemAnimator = itemAnimator;
            this.changeInfo = changeInfo;
            this.viewPropertyAnimator = viewPropertyAnimator;
            this.itemView = itemView;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // When PatchProxy reports the call as supported, the method returns at once and its
            // own body is skipped.
            if (PatchProxy.proxy(new Object[]{animator}, this, null, false, 9179).isSupported) {
                return;
            }
            // It passes false here, where the old-holder listener passes true for oldHolder.
            itemAnimator.onChangeStarting(changeInfo.newHolder, false);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (PatchProxy.proxy(new Object[]{animator}, this, null, false, 9180).isSupported) {
                return;
            }
            // A ViewPropertyAnimator keeps its listener across animations, so the listener is
            // cleared first so that later animations on it don't call back into this one.
            viewPropertyAnimator.setListener(null);
            itemView.setAlpha(1);
            itemView.setTranslationX(0);
            itemView.setTranslationY(0);
            itemAnimator.onChangeFinished(changeInfo.newHolder, false);
            itemAnimator.dispatchAnimationFinished(changeInfo.newHolder);
            // The holder is dropped from changeAnimations before dispatchFinishedWhenDone runs, so
            // that call sees the list without it.
            itemAnimator.changeAnimations.remove(changeInfo.newHolder);
            itemAnimator.dispatchFinishedWhenDone();
        }
    }
