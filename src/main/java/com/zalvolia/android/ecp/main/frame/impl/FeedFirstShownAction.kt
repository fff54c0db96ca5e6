package com.zalvolia.android.ecp.main.frame.impl

import com.bytedance.lego.init.monitor.InitMonitor

/**
 * 首页首次第一条条目显示之后，发送初始化监测
 */
val FeedFirstShownAction : () -> Unit = {
    InitMonitor.onFeedFirstShown(true)
}
