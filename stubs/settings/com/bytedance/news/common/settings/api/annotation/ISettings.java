// Stand-in for the settings SDK's settings interface: an app settings class made by obtain, handed
// each settings update (null asks it to check its local copy).
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.SettingsData;

public interface ISettings {
    void updateSettings(SettingsData settingsData);
}
