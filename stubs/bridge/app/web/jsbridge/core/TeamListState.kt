// Stand-in for the JS bridge SDK: what the bridge knows of a method or event the page may use
// (the module that serves it, its name, privilege, call type and parameters).
package app.web.jsbridge.core

data class TeamListState(
    val subscriber: Any?,
    val name: String,
    val privilege: String,
    val syncType: String,
    val params: Any?,
)
