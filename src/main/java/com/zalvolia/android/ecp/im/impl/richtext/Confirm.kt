/*
 * Holds a confirmation's title, text and button labels, each paired with an optional i18n key.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class Confirm(
  val title: String,
  val text: String,
  val confirm: String,
  val dismiss: String,
  val titleI18nKey: String?,
  val textI18nKey: String?,
  val confirmI18nKey: String?,
  val dismissI18nKey: String?
)
