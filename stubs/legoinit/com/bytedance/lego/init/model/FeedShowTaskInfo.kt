// Stand-in for the init scheduler SDK's FeedShowTaskInfo: a task that the scheduler starts once
// the first feed is shown.
package com.bytedance.lego.init.model

class FeedShowTaskInfo(val className: String, val mustRunInMainThread: Boolean)
