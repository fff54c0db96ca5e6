/*
 * Gson type token that keeps the List<CalendarRoleInfo> element type for parsing.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import com.zalvolia.android.ecp.model.CalendarRoleInfo
import com.google.gson.reflect.TypeToken

class CalendarRoleListType : TypeToken<List<CalendarRoleInfo>>()
