/*
 * Joins HomeTabProvider and IService so this tab provider can be looked up as a service.
 */
package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTabProvider
import com.bytedance.news.common.service.manager.IService

interface DataBoardTabPageSpecApi: HomeTabProvider, IService
