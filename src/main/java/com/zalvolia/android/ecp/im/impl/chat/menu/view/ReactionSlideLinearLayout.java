/*
 * A LinearLayout that keeps its parent from intercepting a touch gesture from finger down until
 * the finger lifts or the gesture is cancelled, so its children receive the whole gesture. Before
 * doing anything, the touch method lets PatchProxy handle the call.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ReactionSlideLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReactionSlideLinearLayout(Context context) {
        super(context);
    }

    public ReactionSlideLinearLayout(Context context,
                                     AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReactionSlideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When PatchProxy reports the call as supported, its Boolean result is returned and the
        // parent request below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this,
                changeQuickRedirect, false, 8988);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getAction() keeps pointer-index bits, so secondary-pointer actions fall to default and
        // leave the parent request as it was.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起或事件取消时，重新允许父容器拦截touch事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event goes on to the default dispatch whatever the switch requested.
        return super.dispatchTouchEvent(ev);

    }
}
