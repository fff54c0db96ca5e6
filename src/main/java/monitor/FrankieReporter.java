package monitor;

import patch.manager.PatchMonitor;

/**
 * The app's reporter of the hotfix SDK's patch events, handed to the SDK's monitor.
 */
public final class FrankieReporter implements PatchMonitor.Reporter {
}
