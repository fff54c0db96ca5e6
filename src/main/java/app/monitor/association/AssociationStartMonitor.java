package app.monitor.association;

/**
 * Watches this process's calls that start components of other apps, by hooking the system's
 * activity manager and activity task manager; index counts the retries of each hook.
 */
public interface AssociationStartMonitor {
    void hookActivityManager(int index);

    void hookActivityTaskManager(int index);
}
