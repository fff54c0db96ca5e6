// Stand-in for Slidr's ColorPanelSlideListener: when the panel is slid away the activity finishes
// (the status bar colours it was given are not animated here).
package com.r0adkll.slidr;

import android.app.Activity;

import com.r0adkll.slidr.widget.SliderPanel;

public class ColorPanelSlideListener implements SliderPanel.OnPanelSlideListener {
    private final Activity activity;

    public ColorPanelSlideListener(Activity activity, int primaryColor, int secondaryColor) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
