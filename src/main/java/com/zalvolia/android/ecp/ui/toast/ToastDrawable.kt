/*
 * Icon kinds a caller can request for a centered toast.
 */
package com.zalvolia.android.ecp.ui.toast

enum class ToastDrawable {
    TYPE_NONE,
    TYPE_WARNING,
    TYPE_SUCCESS,
    TYPE_FAIL;
}
