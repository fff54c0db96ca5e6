/*
 * Shared long-click listener that returns true, so every long press counts as handled and no
 * default long-click action follows.
 */
package app.classmanagement;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
