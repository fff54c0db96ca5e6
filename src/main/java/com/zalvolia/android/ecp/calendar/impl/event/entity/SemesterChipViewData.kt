package com.zalvolia.android.ecp.calendar.impl.event.entity

import com.zalvolia.android.ecp.calendar.impl.event.EventChipViewData
import com.zalvolia.android.ecp.model.Event

/**
 * A semester start or end tag, shown as a chip on its day.
 */
class SemesterChipViewData(event: Event) : EventChipViewData(event)
