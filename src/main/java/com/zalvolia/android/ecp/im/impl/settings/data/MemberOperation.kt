/*
 * Names two member operations, add and remove, as enum constants.
 */
package com.zalvolia.android.ecp.im.impl.settings.data

enum class MemberOperation {
    ADD,
    REMOVE
}
