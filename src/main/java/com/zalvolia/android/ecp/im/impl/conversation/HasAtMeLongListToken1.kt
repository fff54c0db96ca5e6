package com.zalvolia.android.ecp.im.impl.conversation

import com.google.gson.reflect.TypeToken

/**
 * Json解析
 */
class HasAtMeLongListToken1 : TypeToken<List<Long>>()
