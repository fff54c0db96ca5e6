/*
 * Supplies one shared click listener instance whose onClick ignores every click it receives.
 */
package app.dalnetia.click;

import android.view.View;

public final class EmptyTeamClickListener implements View.OnClickListener {
    public static final EmptyTeamClickListener INSTANCE = new EmptyTeamClickListener();

    @Override
    public void onClick(View view) {
    }
}
