/*
 * Room database base class whose only member hands out the ChatterInfoDao.
 */
package com.zalvolia.android.ecp.userinfo.room

import androidx.room.RoomDatabase

import app.chatter.cache.ChatterInfoDao

abstract class ChatterInfoDatabase : RoomDatabase() {
    abstract fun chatterInfoDao(): ChatterInfoDao
}
