package com.bytedance.edu.image.extension

import image.toolkit.loader.api.ImageRequest2

/**
 * Default extra step: hands back the request untouched.
 */
internal object IdentityMapForFile : (ImageRequest2) -> ImageRequest2 {

    override fun invoke(request: ImageRequest2): ImageRequest2 {
        return request
    }

}
