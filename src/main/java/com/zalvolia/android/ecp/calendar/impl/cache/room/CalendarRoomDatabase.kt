/*
 * Room database for calendar data. It is exposed as a process-wide singleton that is built on the
 * first getInstance call and reused after that.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import calendar.cache.dao.CalendarDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class CalendarRoomDatabase : RoomDatabase() {
    abstract fun calendarDao(): CalendarDao

    companion object {
        @Volatile
        private var instance: CalendarRoomDatabase? = null

        fun getInstance(context: Context): CalendarRoomDatabase =
                instance ?: synchronized(this) {
                    instance ?: buildDatabase(context).also { instance = it }
                }

        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(
                        context.applicationContext,
                        CalendarRoomDatabase::class.java, "calendar_database"
                )
                        // 数据库版本发生变化后，是否删除所有表
                        .fallbackToDestructiveMigration()
                        .build()
    }
}
