// Stand-in for the init scheduler SDK's IdleTaskConfig: how many idle tasks of each kind start on
// one idle pass of the main looper.
package com.bytedance.lego.init

class IdleTaskConfig(val uiThreadTaskNum: Int, val nonUIThreadTaskNum: Int) {
    companion object {
        @JvmField
        val DEFAULT_IDLETASK_CONFIG = IdleTaskConfig(1, 1)
    }
}
