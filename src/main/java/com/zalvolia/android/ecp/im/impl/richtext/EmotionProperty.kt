/*
 * Wraps a nullable emotion key, which EmotionSpan reads when it is built from an element.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class EmotionProperty(
  val key: String?
)
