/*
 * Base for config task results, carrying a timestamp for subclasses.
 */
package app.bridge.auth;

public abstract class ConfigTaskResult {
    public long timestamp;
}
