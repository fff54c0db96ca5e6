// Stand-in for the push SDK's SettingsProvider: marks the SDK's settings providers.
package app.wakeup.api;

public interface SettingsProvider {
}
