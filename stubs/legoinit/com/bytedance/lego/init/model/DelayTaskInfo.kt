// Stand-in for the init scheduler SDK's DelayTaskInfo: a task that the scheduler starts some time
// after the start, and whether it must run on the main thread.
package com.bytedance.lego.init.model

class DelayTaskInfo(val className: String, val delayTime: DelayTime, val mustRunInMainThread: Boolean)
