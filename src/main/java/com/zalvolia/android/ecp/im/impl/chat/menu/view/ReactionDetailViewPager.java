/*
 * A ViewPager that decides when its parent may take over a touch gesture. On finger down it blocks
 * parent interception. While the finger moves, it lets the parent intercept only on the first or
 * last page, so a swipe beyond either end can be handled by the parent.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ReactionDetailViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReactionDetailViewPager(@NonNull Context context) {
        super(context);
    }

    public ReactionDetailViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // PatchProxy is consulted first; when it reports the call as supported, its boxed Boolean
        // is returned and none of the logic below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this,
                changeQuickRedirect, false, 8987);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // Example: with 3 pages, item 1 is neither 0 nor count-1, so interception stays
            // blocked, while items 0 and 2 release it. The adapter must already be set, since
            // getAdapter() is dereferenced here.
            case MotionEvent.ACTION_MOVE:
                // 只有在第一页或最后一页时才允许父容器拦截touch事件
                if (getAdapter().getCount() != getCurrentItem() + 1 &&
                        getCurrentItem() != 0) {
                    // 不是第一页也不是最后一页
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 第一页或最后一页
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The default dispatch runs for every action, so paging itself works the same whatever was
        // requested of the parent.
        return super.dispatchTouchEvent(ev);

    }
}
