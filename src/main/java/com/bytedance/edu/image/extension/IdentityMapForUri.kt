package com.bytedance.edu.image.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Default extra step: returns the same request, adding no options.
 */
internal object IdentityMapForUri : (ImageRequest2) -> ImageRequest2 {

    override fun invoke(request: ImageRequest2): ImageRequest2 {
        return request
    }

}
