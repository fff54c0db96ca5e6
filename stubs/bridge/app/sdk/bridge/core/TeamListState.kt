// Stand-in for the JS bridge SDK: what the bridge knows of a method or event the page may use
// (the Java method that serves it, its name, privilege, call mode and parameters).
package app.sdk.bridge.core

import java.lang.reflect.Method

class TeamListState(
    val method: Method?,
    val name: String,
    val privilege: String,
    val mode: String,
    val paramSpec: Array<BridgeParam>?,
)
