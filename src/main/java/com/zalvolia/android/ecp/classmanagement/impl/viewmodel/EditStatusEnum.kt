package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

/**
 * EDITING while an edit runs; SUCCESS or FAIL once it ends.
 */
internal enum class EditStatusEnum {
    EDITING,
    SUCCESS,
    FAIL
}
