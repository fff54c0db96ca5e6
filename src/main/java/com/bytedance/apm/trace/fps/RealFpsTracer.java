/*
 * Estimates frame rate by counting onDraw calls of a View. The first draw starts the clock, and
 * once more than 200 ms have passed each later draw reports the count over the elapsed time,
 * scaled to one second.
 */
package com.bytedance.apm.trace.fps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import shared.lib.apm.trace.fps.FpsReporter;

public class RealFpsTracer {
    public static final Long SECOND_MS = 1000L;
    public static final Long SAMPLE_WINDOW_MS = 200L;

    public long lastRecordTime;

    public class FpsRecordView extends View {

        private long mStartTime = -1;
        private int mCounter;

        public FpsRecordView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The first draw only starts the clock; mStartTime is never reset afterwards, so each
            // report is the average since that first draw.
            if (mStartTime == -1) {
                mStartTime = SystemClock.elapsedRealtime();
                mCounter = 0;
            } else {
                mCounter++;
            }

            long duration = SystemClock.elapsedRealtime() - mStartTime;

            if (duration > SAMPLE_WINDOW_MS) {
                // For example, 12 draws counted over 250 ms gives 12 / 250 * 1000 = 48 fps.
                double fps = (double) mCounter / duration * SECOND_MS;
                FpsReporter.Holder.INSTANCE.report(null, (float) fps);
            }
        }
    }

}
