/*
 * Launch states passed to the launch trace service through EcpLaunchTrace.setLaunchMode,
 * separating first installs from later launches with or without an ad.
 */
package com.zalvolia.android.ecp.monitor.api.content

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LaunchMode {
    // 未初始化
    NOT_INITIALIZE,

    // 第一次安装
    FIRST_INSTALL,

    // 非第一次安装，非广告
    NOT_FIRST_INSTALL_AND_NOT_AD,

    // 非第一次安装，广告
    NOT_FIRST_INSTALL_AND_AD;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    };
}
