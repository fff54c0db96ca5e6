/*
 * Holds two process-wide mutable switches, and both stay off until something sets them.
 */
package app.network

object NetFlags {
    var enabled = false
    var debug = false
}
