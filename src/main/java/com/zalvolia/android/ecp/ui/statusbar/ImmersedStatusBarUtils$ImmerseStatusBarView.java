/*
 * A View subclass whose three constructors only pass their arguments to the matching View
 * constructors, adding no drawing, measuring or state of its own.
 */
package com.zalvolia.android.ecp.ui.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ImmersedStatusBarUtils$ImmerseStatusBarView extends View {
    public ImmersedStatusBarUtils$ImmerseStatusBarView(final Context context) {
        super(context);
    }

    public ImmersedStatusBarUtils$ImmerseStatusBarView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public ImmersedStatusBarUtils$ImmerseStatusBarView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
}
