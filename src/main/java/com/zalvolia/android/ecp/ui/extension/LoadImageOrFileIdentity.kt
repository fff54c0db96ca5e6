package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Default step returning the very same instance, or null.
 */
internal val loadImageOrFileFunction = object : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        return request
    }
}
