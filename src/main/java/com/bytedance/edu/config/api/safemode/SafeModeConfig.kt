package com.bytedance.edu.config.api.safemode

import app.base.module.config.safemode.crash.CrashInfo
import com.bytedance.news.common.service.manager.IService

/**
 * 安全模式配置：当应用检测到可能出现的 Crash 时，执行相关降级操作。
 */
interface SafeModeConfig : IService{


    /**
     * 判断当应用被唤起后进入判定范围的时间，一般来说为应用启动过程
     */
    fun launchTime(): Long

    /**
     * 判断当应用被唤起后达到此时间后均为正常工作，一般来说为应用启动过程完成后
     */
    fun continueTime(): Long

    /**
     * 判定应用自杀的时间阈值
     */
    fun suicideDuration(): Long

    /**
     * 安全模式使用的布局
     */
    fun safeLayout(): Int

    /**
     * 触发Crash逃生的日志监听，将日志信息回传给业务处理
     * @param crashInfo crash信息
     */
    fun onCrash(crashInfo: CrashInfo)

    /**
     * 触发自杀时用户自定义实现
     */
    fun onSuicide()

    /**
     * 可以在这里修复一些线程问题
     */
    fun fixCrash(throwable: Throwable?, thread: Thread)

    /**
     * 可以定义几个不需要特殊处理的 Activity
     */
    fun crashFreeList(): List<Any>?

    /**
     * 自杀策略，由业务自定义
     */
    fun suicideStrategy(): (() -> Boolean)?

}
