package com.zalvolia.android.ecp.contact.impl.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one block at a time: a caller that comes while a block runs waits for it before its own
 * block starts.
 */
class ControlledRunner<T> {
    private val mutex = Mutex()

    suspend fun runExclusive(block: suspend () -> T): T = mutex.withLock { block() }
}
