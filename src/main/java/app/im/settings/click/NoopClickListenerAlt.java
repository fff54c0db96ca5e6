/*
 * Do-nothing click listener behaving like NoopClickListener, reused through its single static
 * instance.
 */
package app.im.settings.click;

import android.view.View;

public final class NoopClickListenerAlt implements View.OnClickListener {

    public static final NoopClickListenerAlt instance = new NoopClickListenerAlt();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
