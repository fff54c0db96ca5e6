/*
 * Lists the four states a manager can be in: OFF, IDLE, RUNNING and GAP.
 */
package com.bytedance.edu.mutexwindow.impl.core.manager

enum class MgrStatus {
    OFF, IDLE, RUNNING, GAP
}
