package com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds the view that createWrapperView builds and zooms its header while it is pulled down past
 * its top: the pull (in pixels, negative downwards) goes to pullZoomEvent, the release to
 * smoothScrollToTop. A mMaxScale above 1 caps the pull through isOverScale.
 */
public abstract class PullZoomBaseView<T extends View> extends LinearLayout {
    protected T mRootView;
    protected View mHeaderContainer;
    protected View mZoomView;
    protected float mMaxScale;
    protected int mMode;

    private final int mTouchSlop;
    private float mStartY;
    private boolean mZooming;

    public PullZoomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMode = createDefaultPullZoomModel();
        mRootView = createWrapperView(context, attrs);
        addView(mRootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public abstract boolean isReadyZoom();

    public abstract int createDefaultPullZoomModel();

    public abstract T createWrapperView(Context context, AttributeSet attrs);

    public abstract void pullZoomEvent(float scale);

    public abstract void smoothScrollToTop();

    public boolean isOverScale(float curScale) {
        return false;
    }

    public void setHeaderContainer(View headerContainer) {
        mHeaderContainer = headerContainer;
    }

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                mZooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mZooming && event.getY() - mStartY > mTouchSlop && isReadyZoom()) {
                    mStartY = event.getY();
                    mZooming = true;
                }
                break;
            default:
                break;
        }
        return mZooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return isReadyZoom();
            case MotionEvent.ACTION_MOVE:
                if (mZooming || isReadyZoom()) {
                    mZooming = true;
                    float scale = Math.min(mStartY - event.getY(), 0f);
                    if (!isOverScale(scale)) {
                        pullZoomEvent(scale);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZooming) {
                    mZooming = false;
                    smoothScrollToTop();
                    return true;
                }
                return false;
            default:
                return mZooming;
        }
    }
}
