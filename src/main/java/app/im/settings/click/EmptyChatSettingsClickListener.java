/*
 * Shared click listener, reached through INSTANCE, whose onClick does nothing.
 */
package app.im.settings.click;

import android.view.View;

public final class EmptyChatSettingsClickListener implements View.OnClickListener {

    public static final EmptyChatSettingsClickListener INSTANCE = new EmptyChatSettingsClickListener();

    @Override
    public final void onClick(View view) {
        // Consumes the click without any action.
    }
}
