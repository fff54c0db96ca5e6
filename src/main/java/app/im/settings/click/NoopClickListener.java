/*
 * Click listener that does nothing, exposed as one shared static instance.
 */
package app.im.settings.click;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    public static final NoopClickListener instance = new NoopClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
