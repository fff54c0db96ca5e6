/*
 * Null-tolerant emptiness checks, and a split of a url into its scheme-and-host part and the rest.
 */
package app.rpc.invoke.util;

/**
 * String helpers of the RPC stack.
 */
public final class CharSequenceUtils {
    public static final String EMPTY = "";
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private CharSequenceUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // Whitespace-only text also counts as blank, since trim drops every leading and trailing
        // char up to and including the space.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Splits "scheme://host[:port]/path?query" into {"scheme://host[:port]", "/path?query"}. A url
     * without a scheme is all path: {"", url}.
     */
    public static String[] splitBaseUrl(String url) {
        if (url == null) {
            return new String[]{EMPTY, EMPTY};
        }
        int scheme = url.indexOf("://");
        // A "://" that is absent or at index 0 means no scheme, so the whole text is path.
        if (scheme <= 0) {
            return new String[]{EMPTY, url};
        }
        int slash = url.indexOf('/', scheme + 3);
        if (slash < 0) {
            return new String[]{url, EMPTY};
        }
        return new String[]{url.substring(0, slash), url.substring(slash)};
    }

    public static String[] splitUrl(String url) {
        return splitBaseUrl(url);
    }
}
