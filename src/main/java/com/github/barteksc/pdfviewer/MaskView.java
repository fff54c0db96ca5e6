/*
 * Draws a list of drawables over this view in the order they were added; callers set each
 * drawable's bounds first, and adding or clearing sections invalidates the view so the next draw
 * shows the change.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaskView extends View {

    private List<Drawable> mSections = new ArrayList<Drawable>();

    public MaskView(Context context) {
        super(context);
    }

    public void addSection(Drawable section) {
        if (mSections != null && section != null) {
            mSections.add(section);
            invalidate();
        }
    }

    public void clearSections() {
        if (mSections != null) {
            mSections.clear();
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mSections.size(); ++i) {
            Drawable section = mSections.get(i);
            section.draw(canvas);
        }
    }
}
