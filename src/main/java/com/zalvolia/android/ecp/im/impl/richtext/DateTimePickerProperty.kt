/*
 * Mirrors DatePickerProperty field for field, except that initialDatetime replaces initialDate;
 * every field is nullable.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class DateTimePickerProperty(
  val actionId: String?,
  val placeHolder: String?,
  val placeHolderI18nKey: String?,
  val initialDatetime: String?,
  val confirm: Confirm?,
  val disable: Boolean?,
  val isLoading: Boolean?
)
