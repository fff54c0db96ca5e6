// Stand-in for the flexbox layout library's FlexboxLayout: lays its children out in a row from the
// start, going on to a new line when a child no longer fits (with wrapping on), with the divider's
// width between the items of a line when middle dividers are shown.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items are always placed as a start-aligned row, whatever flexDirection and justifyContent hold,
 * unlike the flexbox library, which honors both; child margins are also ignored.
 */
public class FlexboxLayout extends ViewGroup {
    public static final int SHOW_DIVIDER_NONE = 0;
    public static final int SHOW_DIVIDER_MIDDLE = 2;

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.NOWRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private Drawable dividerDrawable;
    private int showDivider = SHOW_DIVIDER_NONE;

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes given in XML are not read here, unlike the library.
     */
    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFlexDirection() { return flexDirection; }
    public void setFlexDirection(int flexDirection) { this.flexDirection = flexDirection; requestLayout(); }
    public int getFlexWrap() { return flexWrap; }
    public void setFlexWrap(int flexWrap) { this.flexWrap = flexWrap; requestLayout(); }
    public int getJustifyContent() { return justifyContent; }
    public void setJustifyContent(int justifyContent) { this.justifyContent = justifyContent; requestLayout(); }
    public Drawable getDividerDrawable() { return dividerDrawable; }
    public void setDividerDrawable(Drawable dividerDrawable) { this.dividerDrawable = dividerDrawable; requestLayout(); }
    public int getShowDivider() { return showDivider; }
    public void setShowDivider(int showDivider) { this.showDivider = showDivider; requestLayout(); }

    /**
     * The divider only leaves its width as space between items of a line: it is never drawn and no
     * space goes between lines, unlike the library, which draws it and spaces lines too.
     */
    private int gap() {
        return (showDivider & SHOW_DIVIDER_MIDDLE) != 0 && dividerDrawable != null
                ? Math.max(0, dividerDrawable.getIntrinsicWidth()) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int start = lineWidth == 0 ? 0 : lineWidth + gap();
            if (flexWrap == FlexWrap.WRAP && lineWidth > 0 && start + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth = start + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int start = lineEmpty ? x : x + gap();
            if (flexWrap == FlexWrap.WRAP && !lineEmpty && start + childWidth > maxRight) {
                y += lineHeight;
                start = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(start, y, start + childWidth, y + child.getMeasuredHeight());
            x = start + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            lineEmpty = false;
        }
    }
}
