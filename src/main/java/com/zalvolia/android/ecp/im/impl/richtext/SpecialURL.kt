/*
 * Link kinds that Gson reads and writes as their int value, using the enum's own IntEnumSerializer
 * as adapter.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.zalvolia.android.ecp.im.impl.util.IntEnumSerializer
import com.google.gson.annotations.JsonAdapter

/**
 * 特殊链接枚举
 */
@JsonAdapter(SpecialURL::class)
enum class SpecialURL(val value: Int) : IntEnumSerializer<SpecialURL> {
  UNKNOWN_URL(0),
  BEAR(1);

  override fun getValues(): Array<SpecialURL> = values()

  override fun getValue(src: SpecialURL): Int = src.value
}
