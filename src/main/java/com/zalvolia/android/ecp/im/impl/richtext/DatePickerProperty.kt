/*
 * Date picker settings with placeholder, initial date, optional Confirm and state flags, all
 * nullable.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class DatePickerProperty(
  val actionId: String?,
  val placeHolder: String?,
  val placeHolderI18nKey: String?,
  val initialDate: String?,
  val confirm: Confirm?,
  val disable: Boolean?,
  val isLoading: Boolean?
)
