package app.support.strings;

/**
 * String joins for the init task log.
 */
public final class MainThreadPoster {
    private MainThreadPoster() {
    }

    public static String concat(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String concatWithNumber(String prefix, int number) {
        return prefix + number;
    }
}
