/*
 * Gson type token that keeps the List<Timeline> element type for parsing.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import com.zalvolia.android.ecp.model.Timeline
import com.google.gson.reflect.TypeToken

class TimelineListType : TypeToken<List<Timeline>>()
