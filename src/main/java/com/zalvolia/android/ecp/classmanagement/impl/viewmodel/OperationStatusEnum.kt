/*
 * Loading, success and failure states of an operation.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

enum class OperationStatusEnum {
    LOADING,
    SUCCESS,
    FAIL
}
