package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

/**
 * Loading is posted first, then exactly one of Success or Fail ends the run.
 */
enum class CreateGroupStatusEnum {
    Loading, // 正在创建群
    Success, // 创建群成功
    Fail // 创建群失败
}
