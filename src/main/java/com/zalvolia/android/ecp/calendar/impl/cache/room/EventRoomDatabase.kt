/*
 * Room database for cached events, stored in its own file. It uses the same lazily built singleton
 * pattern as the calendar database.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import calendar.cache.dao.EventDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class EventRoomDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var instance: EventRoomDatabase? = null

        fun getInstance(context: Context): EventRoomDatabase =
            instance ?: synchronized(this) {
                // The instance is re-checked under the lock, so concurrent first callers share one
                // database rather than opening two.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                EventRoomDatabase::class.java, "event_database"
            )
                // 数据库版本发生变化后，是否删除所有表
                .fallbackToDestructiveMigration()
                .build()
    }
}
