/*
 * Lets non-suspending callers post a CalendarViewEvent by sending it to the model's eventChannel
 * inside a coroutine.
 */
package com.zalvolia.android.ecp.app.settings.impl.viewmodel

import androidx.lifecycle.viewModelScope

import calendar.settings.viewmodel.CalendarViewEvent
import calendar.settings.viewmodel.CalendarViewModel

import kotlinx.coroutines.launch

fun CalendarViewModel.postEvent(newEvent: CalendarViewEvent) {
    viewModelScope.launch {
        eventChannel.send(newEvent)
    }
}
