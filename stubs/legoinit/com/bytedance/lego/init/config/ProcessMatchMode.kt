// Stand-in for the init scheduler SDK's ProcessMatchMode: how a task's process name is matched
// against the running process (the whole name, its end, or a part of it).
package com.bytedance.lego.init.config

enum class ProcessMatchMode {
    EQUAL,
    ENDWITH,
    CONTAIN
}
