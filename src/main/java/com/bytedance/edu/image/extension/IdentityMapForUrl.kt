package com.bytedance.edu.image.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Default extra step: returns the request as given.
 */
internal object IdentityMapForUrl : (ImageRequest2) -> ImageRequest2 {

    override fun invoke(request: ImageRequest2): ImageRequest2 {
        return request
    }

}
