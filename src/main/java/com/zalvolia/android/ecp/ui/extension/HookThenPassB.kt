package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.ImageRequest2

internal class HookThenPassB(private val hookCosmos: (ImageRequest2?) -> Unit) : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        // The same object is returned, so changes the hook makes carry forward.
        hookCosmos(request)
        return request
    }
}
