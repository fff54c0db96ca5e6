package app.deeplink;

/**
 * What one clipboard read found: the clipboard was reached, it held a clip, and the clip was
 * text.
 */
public class DeepLinkFlags {
    public boolean matched;
    public boolean fromClipboard;
    public boolean launched;
}
