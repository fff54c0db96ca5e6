/*
 * A Gson TypeToken subclass that captures the generic type List<Long> for parsing.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.google.gson.reflect.TypeToken

class HasAtMeLongListToken2 : TypeToken<List<Long>>()
