/*
 * Lists the states of a normal group creation: initial, creating, failed and succeeded.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

enum class NormalGroupStatusEnum {
    Initialized,  //初始化
    CREATING,  // 当正在创建
    FAIL,  // 当创建失败
    SUCCESS
}
