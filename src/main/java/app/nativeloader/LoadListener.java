package app.nativeloader;

/**
 * Told about native library loads.
 */
public interface LoadListener {
    void onLoaded(String library);
}
