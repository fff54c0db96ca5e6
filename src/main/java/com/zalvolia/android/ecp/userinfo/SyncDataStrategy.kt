package com.zalvolia.android.ecp.userinfo

/**
 * Chooses whether getChatterInfo may ask the server for chatters missing from memory.
 */
enum class SyncDataStrategy {
    /**
     * 仅在本地使用内存 和 磁盘数据，如果没有最终结果为空
     */
    LOCAL,

    /**
     * 使用内存和磁盘数据，但会在内存中缺少对应 Chatter 时缓存到 MissingList 中
     * 并且立即请求 RPC,加锁
     */
    SERVER
}
