package app.tls

/**
 * Singleton object with no members, so it holds no state.
 */
object SharedHolder
