package app.nativeloader;

/**
 * Takes over native library loading when one is set.
 */
public abstract class LoaderHook {
    public static volatile LoaderHook instance;

    public abstract void load(String library, boolean immediate);
}
