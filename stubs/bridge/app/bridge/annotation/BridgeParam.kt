// Stand-in for the JS bridge SDK's parameter annotation: the page param a bridge method's
// parameter is read from, with the defaults the modules give.
package app.bridge.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BridgeParam(
    val value: String,
    val defaultBoolean: Boolean = false,
    val defaultInt: Int = 0,
)
