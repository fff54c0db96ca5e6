package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Identity step: returns the same request, null included.
 */
internal val loadFileFunction = object : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        return request
    }
}
