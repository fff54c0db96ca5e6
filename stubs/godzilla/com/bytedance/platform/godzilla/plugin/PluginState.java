// Stand-in for the godzilla hook framework's plugin states.
package com.bytedance.platform.godzilla.plugin;

public enum PluginState {
    NONE, INITIALIZED, STARTED, STOPPED
}
