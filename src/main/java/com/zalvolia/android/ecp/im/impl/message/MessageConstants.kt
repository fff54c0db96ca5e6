/*
 * Holds the integer codes and string keys used for a message's local cache entries and ext map,
 * plus extension functions that read and write a forwarded flag on a Message.
 */
package com.zalvolia.android.ecp.im.impl.message

import com.bytedance.im.core.model.Message

object MessageConstants {
    private const val LOCAL_CACHE_DOWNLOAD = 1000
    /**
     * The codes are derived from 1000: state is 1001, progress is 1002, and audio play state is
     * 1100.
     */
    const val LOCAL_CACHE_DOWNLOAD_STATE = LOCAL_CACHE_DOWNLOAD + 1
    const val LOCAL_CACHE_DOWNLOAD_PROGRESS = LOCAL_CACHE_DOWNLOAD + 2
    const val LOCAL_CACHE_AUDIO_PLAY_STATE = LOCAL_CACHE_DOWNLOAD + 100
    private const val LOCAL_EXT_DOWNLOAD = "s:im_download_local_ext"
    /**
     * Concatenation yields "s:im_download_local_ext_file_path"; the URI key adds "_file_uri" the
     * same way.
     */
    const val LOCAL_EXT_DOWNLOAD_FILE_PATH = LOCAL_EXT_DOWNLOAD + "_file_path"
    const val LOCAL_EXT_DOWNLOAD_FILE_URI = LOCAL_EXT_DOWNLOAD + "_file_uri"
    const val EXT_RECALL_UID = "s:recall_uid"
    const val EXT_CONVERSATION_FREEZE = "a:conversation_freeze"
    const val MSG_PROPERTY_KEY_AUDIO_OPERATION = "a:audio_read"

    private const val EXT_IS_FORWARDED = "a:is_forward"

    fun Message.isForwarded(): Boolean{
        // Only the exact string "1" counts; a missing key gives null and therefore false.
        return ext[EXT_IS_FORWARDED]=="1"
    }

    fun Message.setForwarded(){
        // This writes the same "1" value that isForwarded compares against.
        addExt(EXT_IS_FORWARDED,"1")
    }
}
