package app.tab.listener.m

import com.airbnb.mvrx.MavericksState
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.HomepageInfo

/**
 * The home apps page: the homepage info of the current member, its common apps card (flipped
 * `commonAppCardUpdate` asks for a rebuild when the card is changed in place) and the load status
 * (1 loading, 2 loaded, 3 failed without a cached page).
 */
data class CommonAppState(
    val appHomepageInfo: HomepageInfo? = null,
    val commonAppCard: ApplicationCard? = null,
    val commonAppCardUpdate: Boolean = false,
    val loadStatus: Int = 0
) : MavericksState
