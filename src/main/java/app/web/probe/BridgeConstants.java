package app.web.probe;

/**
 * The web bridge probe's state, read by SchemeUtils before it classifies a url's scheme.
 */
public final class BridgeConstants {
    public static int STATE = 0;

    private BridgeConstants() {
    }
}
