/*
 * Publishes a cache-clearing status through a StateFlow whose code starts at 3 (size not yet
 * known). It then moves to 0 with a formatted size, or to 2 when nothing is found. On creation it
 * measures the StoragePaths folders on the IO dispatcher with FoldersSizeAction, which fills a
 * LongRef that is read after the task call. It also starts a user-config refresh. clearCache emits
 * 1, deletes the folders on the IO dispatcher, then emits 2.
 */
package com.zalvolia.android.ecp.app.settings.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainthread.TaskRunner
import com.zalvolia.android.ecp.app.settings.impl.utils.ClearUserCacheAction
import com.zalvolia.android.ecp.app.settings.impl.utils.FoldersSizeAction
import app.storage.paths.StoragePaths
import app.animation.UiUtils
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class AppSettingsViewModel : ViewModel() {

    // State 3: cache size not calculated yet.
    private val mutableState = MutableStateFlow(CacheClearBean(3))
    val state: StateFlow<CacheClearBean> = mutableState

    // State 2: no cache left to clear.
    private fun currentState(): CacheClearBean =
        CacheClearBean(
            2
        )

    fun clearCache() {
        viewModelScope.launch {
            // State 1: clearing in progress.
            mutableState.emit(
                CacheClearBean(
                    1
                )
            )

            withContext(Dispatchers.IO) {
                // ClearUserCacheAction returns no result, so state 2 follows once this call
                // returns, whatever was actually deleted.
                UiUtils.runSafelyDefault(block = ClearUserCacheAction)
                mutableState.emit(currentState())
            }
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheSize = Ref.LongRef()
            // The LongRef is read on the next line, so a size only shows if runTask has filled it
            // before returning.
            TaskRunner.runTask(FoldersSizeAction(cacheSize, StoragePaths.paths))
            val bytes = cacheSize.element

            if (bytes <= 0L) {
                mutableState.emit(currentState())
            } else {
                val size = bytes.toDouble()
                val kb = size / 1024.0
                // Each larger unit is tried only once the smaller one reaches 1. For example,
                // 1,572,864 bytes gives 1536 KB, then 1.5 MB, then a GB value below 1, so the text
                // is "1.5 MB". Anything under 1024 bytes shows as "0.0 KB".
                val sizeStr = if (kb < 1.0) {
                    "0.0 KB"
                } else {
                    val mb = kb / 1024.0
                    if (mb < 1.0) {
                        // The decimal text is rounded half-up to one place, so 500.25 becomes
                        // "500.3".
                        BigDecimal(kb.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB"
                    } else {
                        val gb = mb / 1024.0
                        if (gb < 1.0) {
                            BigDecimal(mb.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB"
                        } else {
                            BigDecimal(gb.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB"
                        }
                    }
                }
                // State 0: cache size known.
                mutableState.emit(
                    CacheClearBean(
                        0,
                        cacheSize = sizeStr
                    )
                )
            }
        }
        // Launched right after the size job starts rather than after it finishes, so both run
        // concurrently.
        refreshUserConfig()
    }

    private fun refreshUserConfig() {
        viewModelScope.launch(
            Dispatchers.IO + RefreshUserConfigExceptionHandler(CoroutineExceptionHandler)
        ) {
            UserinfoManagerDelegate.refreshUserConfig()
        }
    }
}
