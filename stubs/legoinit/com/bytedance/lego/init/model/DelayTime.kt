// Stand-in for the init scheduler SDK's DelayTime: how long after the main activity a delayed
// task starts. In the task table a delayed task's period is one of these names.
package com.bytedance.lego.init.model

enum class DelayTime(val millis: Long) {
    SECOND_5(5_000),
    SECOND_8(8_000),
    SECOND_15(15_000),
    SECOND_30(30_000),
    SECOND_60(60_000),
    MINUTE_2(120_000),
    MINUTE_5(300_000),
    MINUTE_10(600_000),
    MINUTE_15(900_000)
}
