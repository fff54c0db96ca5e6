package common.cache

import android.util.LruCache

/**
 * A cache that keeps at most maxSize entries, dropping the least recently used;
 * trimToSize(-1) empties it.
 */
class BoundedLruCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)
