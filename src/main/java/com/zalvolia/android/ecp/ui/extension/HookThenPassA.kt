/*
 * Adapts a hook into a pass-through request transform: the hook runs first, then the same request
 * is returned.
 */
package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.AppImageRequest

internal class HookThenPassA(private val hookCosmos: (AppImageRequest?) -> Unit) : (AppImageRequest?) -> AppImageRequest? {
    override fun invoke(request: AppImageRequest?): AppImageRequest? {
        hookCosmos(request)
        return request
    }
}
