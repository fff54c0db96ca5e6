package app.lib.im.sdk.core.base;

/**
 * Where the IM layer keeps its settings.
 */
public interface SettingsStore {
}
