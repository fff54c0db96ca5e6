package app.tab.listener.m.b

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.zalvolia.android.ecp.home.viewModel.state.AppInfoArgs
import com.zalvolia.android.ecp.model.GetOpenCoreApplicationListResp
import com.zalvolia.android.ecp.model.OpenCoreAppCategory
import com.zalvolia.android.ecp.model.OpenCoreAppInfo

/**
 * The apps that may be added to the common apps: the last request, the apps loaded so far with
 * their categories, whether more pages follow, the next page's offset and the list status
 * (0 empty, 1 not signed in, 3 loading into an empty list, 4 loading more, 5 loaded, 6 failed with
 * nothing shown, 7 failed with apps shown).
 */
data class AddCommonAppState(
    val addCommonAppsReq: Async<GetOpenCoreApplicationListResp> = Uninitialized,
    val appInfoList: List<OpenCoreAppInfo>? = null,
    val appCategoryList: List<OpenCoreAppCategory>? = null,
    val listStatus: Int = 0,
    val hasMore: Boolean = true,
    val offset: Int = 0
) : MavericksState {

    /** A page handed the apps already loaded (the first category's). */
    constructor(args: AppInfoArgs) : this(appInfoList = args.appInfoList, hasMore = args.hasMore)
}
