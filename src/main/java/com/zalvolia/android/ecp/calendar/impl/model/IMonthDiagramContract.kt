/*
 * Groups two enums for the month calendar. OperationType separates initial load, natural scrolling
 * and jumping back to today, and PagePosition names the three pages LEFT, CENTER and RIGHT. Each
 * constant carries an int number equal to its ordinal.
 */
package com.zalvolia.android.ecp.calendar.impl.model

import com.bytedance.hotfix.base.ChangeQuickRedirect

interface IMonthDiagramContract {
    /**
     * 操作类型
     *
     */
    enum class OperationType(val number: Int) {
        //初始化
        INIT(0),
        //自然滑动
        SCROLL(1),
        //回到今天
        MOVE_TODAY(2),
        ;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 月历的位置
     *
     */
    enum class PagePosition(val number: Int) {
        LEFT(0),CENTER(1),RIGHT(2),
        ;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
