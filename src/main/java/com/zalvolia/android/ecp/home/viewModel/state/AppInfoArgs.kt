package com.zalvolia.android.ecp.home.viewModel.state

import android.os.Parcelable
import com.zalvolia.android.ecp.model.OpenCoreAppInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInfoArgs(
    val appInfoList: List<OpenCoreAppInfo>?,
    val hasMore: Boolean
) : Parcelable {

    /**
     * Initial state has a null list and hasMore set to true, so paging is not treated as finished.
     */
    constructor() : this(null, true)
}
