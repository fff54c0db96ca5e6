/*
 * Edit operation states: in progress, succeeded, or failed.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

enum class EditStatusEnum {
    EDITING,
    SUCCESS,
    FAIL
}
