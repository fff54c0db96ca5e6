/*
 * Holds one process-wide BridgeAuthChecker, which callers can replace by reassigning checker.
 */
package bridge.auth.config2

object AuthCheckerHolder {

    @JvmField
    var checker: BridgeAuthChecker = BridgeAuthChecker()

}
