package com.zalvolia.android.ecp.ui.extension

import app.base.image.request.ImageRequest2

/**
 * Default step returning the very same instance, or null.
 */
internal val loadImageOrFileFunction = object : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        return request
    }
}
