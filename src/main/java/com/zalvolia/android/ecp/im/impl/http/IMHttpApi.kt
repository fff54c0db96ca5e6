package com.zalvolia.android.ecp.im.impl.http

import com.bytedance.retrofit2.mime.TypedInput
import g.e.g0.b
import g.e.g0.d0.a0
import g.e.g0.d0.g0
import g.e.g0.d0.t
import g.e.g0.f0.g_2

interface IMHttpApi {
    /**
     * The response body comes back as raw TypedInput, so callers must parse it.
     */
    @t
    fun postBody(@g0 url: String, @g.e.g0.d0.b body: g_2, @a0(encode = true) headers: Map<String, String>): b<TypedInput>
}
