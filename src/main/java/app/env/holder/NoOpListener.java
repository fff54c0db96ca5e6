/*
 * Single shared EventCenter listener that declares no members beyond its INSTANCE.
 */
package app.env.holder;

import app.event.bus.EventCenter;

public final class NoOpListener implements EventCenter.Listener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
