package app.main.common.core.ui.util

import app.animation.toJsonSafe

/** A model's fields for a log line: its JSON form. */
fun toLogString(value: Any?): String = value.toJsonSafe()
