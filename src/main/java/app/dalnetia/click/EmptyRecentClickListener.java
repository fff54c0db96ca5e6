/*
 * Supplies one shared click listener instance whose onClick ignores every click it receives.
 */
package app.dalnetia.click;

import android.view.View;

public final class EmptyRecentClickListener implements View.OnClickListener {
    public static final EmptyRecentClickListener INSTANCE = new EmptyRecentClickListener();

    @Override
    public void onClick(View view) {
    }
}
