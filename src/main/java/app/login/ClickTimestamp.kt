/*
 * Holds one shared mutable timestamp in a singleton, starting at zero.
 */
package app.login

object ClickTimestamp {
    var lastTime = 0L
}
