package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Passes the request through unchanged; null in gives null out.
 */
internal val loadImageFunction = object : (ImageRequest2?) -> ImageRequest2? {
    override fun invoke(request: ImageRequest2?): ImageRequest2? {
        return request
    }
}
