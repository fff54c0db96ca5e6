// Stand-in for the settings SDK's SettingsConfigProvider: the app's own configuration of the
// settings SDK (how settings are fetched, stored and logged), found through the service manager.
package com.bytedance.news.common.settings;

import app.common.settings.core.config.LazyConfig;
import app.common.settings.core.config.SettingsConfig;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    LazyConfig getLazyConfig();
}
