// Stand-in for the app update SDK's IUpdateConfig: the app's service that hands the SDK its
// config (UpdateConfigImpl).
package com.ss.android.update;

import app.update.dialog.UpdateConfig;

public interface IUpdateConfig {
    UpdateConfig getUpdateConfig();
}
