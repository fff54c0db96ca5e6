package com.zalvolia.android.ecp.ui.widget

/**
 * The states an empty page can show (CommonEmptyView.setStatus picks image, text and retry button).
 */
class EmptyStatus {
    enum class Status {
        NO_DATA,
        NET_ERROR,
        SERVER_ERROR,
        DATA_FILTER,
        STATUS_EMPTY,
        STATUS_FAIL,
        SEARCH
    }
}
