/*
 * Marker interface joining the home tab provider contract with the service interface.
 */
package com.zalvolia.android.ecp.home.api

import com.bytedance.news.common.service.manager.IService
import home.tabs.HomeTabProvider

interface HomeTabPageSpecApi:HomeTabProvider, IService {
}
