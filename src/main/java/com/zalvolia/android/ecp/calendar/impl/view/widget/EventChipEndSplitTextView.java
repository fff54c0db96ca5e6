/*
 * Text view that draws its own text as a single line, clipped to the characters that fit the
 * padded width with no ellipsis, in place of the default TextView drawing.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class EventChipEndSplitTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EventChipEndSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3030).isSupported) {
            return;
        }
        int color = getCurrentTextColor();
        getPaint().setColor(color);
        String text = getText().toString();
        // breakText measures forward and returns how many leading characters fit in the width
        // minus the horizontal padding; only that prefix is drawn.
        int count = getPaint().breakText(text, 0, text.length(), true,
                getWidth() - getPaddingLeft() - getPaddingRight(),
                null);

        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Centres the glyph box vertically: with height 40, top -30 and bottom 8, this gives 20 +
        // 19 - 8 = 31 as the baseline. The height is halved with integer division, and vertical
        // padding is ignored.
        float baseline = ((getHeight() / 2) + (fm.bottom - fm.top) / 2 - fm.bottom);
        canvas.drawText(text, 0, count, getPaddingLeft(), baseline, getPaint());
    }
}
