/*
 * Holds an identity request transform that returns its argument, including null, unchanged.
 */
package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.AppImageRequest

internal val loadImageOrFileFunction = object : (AppImageRequest?) -> AppImageRequest? {
    override fun invoke(request: AppImageRequest?): AppImageRequest? {
        return request
    }
}
