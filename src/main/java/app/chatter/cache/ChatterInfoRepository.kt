package app.chatter.cache

import androidx.room.Room
import androidx.room.RoomDatabase
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.userinfo.room.ChatterInfoDatabase

object ChatterInfoRepository {
    /**
     * The check is done twice so that later calls skip the lock, and so two threads cannot both
     * build a database.
     */
    fun getDao(): ChatterInfoDao {
        if (database == null) {
            val app = AppConfigDelegate.getApplication()
            synchronized(this) {
                if (database == null) {
                    try {
                        val builder: RoomDatabase.Builder<ChatterInfoDatabase> =
                                Room.databaseBuilder(app, ChatterInfoDatabase::class.java, "ecp_chatter_info_model_cache")
                        builder.allowMainThreadQueries()
                        builder.fallbackToDestructiveMigrationOnDowngrade()
                        database = builder.build()
                    } catch (e: Throwable) {
                        // If building fails, the error is logged and thrown on to the caller.
                        LogDelegator.e("CacheRepository", " init $e")
                        throw e
                    }
                }
            }
        }
        // If building failed above, the error was thrown, so database is set here.
        return database!!.chatterInfoDao()
    }

    @Volatile
    private var database: ChatterInfoDatabase? = null
}
