/*
 * A stateless Payload with one shared instance and no members of its own.
 */
package app.main.frame.actions.bubble;

import app.ui.dialog.Payload;

public final class NoOpListener implements Payload {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
