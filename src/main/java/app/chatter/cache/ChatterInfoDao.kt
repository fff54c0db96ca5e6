/*
 * Room access to cached chatter rows: inserts that replace on conflict, and lookup by a list of
 * ids.
 */
package app.chatter.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvolia.android.ecp.userinfo.room.ChatterInfo

/**
 * 聊天用户信息的缓存
 *
 */
@Dao
interface ChatterInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg chatterInfo: ChatterInfo?)

    /**
     * Ids with no stored row simply have no entry in the result.
     */
    @Query("SELECT * FROM ecp_chatter_info_model where id in (:ids)")
    fun queryByIds(ids: List<Long?>?): List<ChatterInfo?>?
}
