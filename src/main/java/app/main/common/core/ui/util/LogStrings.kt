package app.main.common.core.ui.util

import common.util.LogFormatUtils

/** A model's fields for a log line: its JSON form. */
fun toLogString(value: Any?): String = LogFormatUtils.toLogString(value)
