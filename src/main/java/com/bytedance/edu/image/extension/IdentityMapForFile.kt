/*
 * Returns the file request unchanged, so using it as the extra hook changes nothing.
 */
package com.bytedance.edu.image.extension

import image.toolkit.loader.api.AppImageRequest

internal object IdentityMapForFile : (AppImageRequest) -> AppImageRequest {

    override fun invoke(request: AppImageRequest): AppImageRequest {
        return request
    }

}
