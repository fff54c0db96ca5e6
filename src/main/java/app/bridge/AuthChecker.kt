/*
 * Contract for deciding whether a message may run under a bridge rule.
 */
package app.bridge

interface AuthChecker<T> {
    fun check(message: T?, rule: BridgeRequest?): Boolean
}
