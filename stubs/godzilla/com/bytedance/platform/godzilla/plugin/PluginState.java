// Stand-in for the crash protection SDK's PluginState: how far a plugin got.
package com.bytedance.platform.godzilla.plugin;

public enum PluginState {
    NONE,
    INITIALIZED,
    STARTED
}
