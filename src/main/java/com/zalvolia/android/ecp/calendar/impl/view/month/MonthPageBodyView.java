/*
 * FrameLayout with the three standard view constructors whose measurement only forwards to
 * FrameLayout unless the hotfix proxy takes over.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MonthPageBodyView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MonthPageBodyView(Context context) {
        super(context);
    }

    public MonthPageBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthPageBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // A supported proxy result returns early and skips super.onMeasure, so measurement then
        // rests entirely on the redirected code.
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 2967).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
