/*
 * A FrameLayout that intercepts every hover event, so hover input reaching it is handled by the
 * layout itself and is never passed down to its child views.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HoverEventDisallowFragmentLayout extends FrameLayout {
    public HoverEventDisallowFragmentLayout(@NonNull Context context) {
        super(context);
    }

    public HoverEventDisallowFragmentLayout(@NonNull Context context,
                                            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverEventDisallowFragmentLayout(@NonNull Context context,
                                            @Nullable AttributeSet attrs,
                                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true for every event, with no check of action or position, routes all hover events
     * to this view's own onHoverEvent instead of to its children.
     */
    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return true;
    }
}
