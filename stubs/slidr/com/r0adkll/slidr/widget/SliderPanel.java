// Stand-in for Slidr's SliderPanel: a frame around an activity's content that a drag from the left
// edge slides to the right; let go past half the width, it tells its listener the panel closed,
// else the content slides back. Its interface locks and unlocks the gesture.
package com.r0adkll.slidr.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.r0adkll.slidr.model.SlidrInterface;

public class SliderPanel extends FrameLayout {
    public interface OnPanelSlideListener {
        void onClosed();
    }

    private final View decorView;
    private OnPanelSlideListener listener;
    private boolean locked;
    private float startX = -1;

    private final SlidrInterface defaultInterface = new SlidrInterface() {
        @Override
        public void lock() {
            locked = true;
        }

        @Override
        public void unlock() {
            locked = false;
        }
    };

    public SliderPanel(Context context, View decorView, Object config) {
        super(context);
        this.decorView = decorView;
    }

    public void setOnPanelSlideListener(OnPanelSlideListener listener) {
        this.listener = listener;
    }

    public SlidrInterface getDefaultInterface() {
        return defaultInterface;
    }

    private float edge() {
        return getResources().getDisplayMetrics().density * 24;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() <= edge()) {
            startX = ev.getX();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (startX < 0) {
            return super.onTouchEvent(event);
        }
        float dx = Math.max(0, event.getX() - startX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                decorView.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startX = -1;
                if (dx > getWidth() / 2f && listener != null) {
                    listener.onClosed();
                } else {
                    decorView.setTranslationX(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
