/*
 * Supplies one shared click listener instance whose onClick ignores every click.
 */
package app.dalnetia.click;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
    }
}
