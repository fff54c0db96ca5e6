package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.ImageRequest2

internal class HookThenPassA(private val hookCosmos: (ImageRequest2?) -> Unit) : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        // The hook runs first and is called even when request is null.
        hookCosmos(request)
        return request
    }
}
