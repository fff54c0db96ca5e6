/*
 * A click listener that ignores every click, shared through the NOOP instance.
 */
package app.calendar.time.picker;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener NOOP = new NoOpClickListener();


    @Override
    public final void onClick(View view) {
    }

}
