/*
 * Runs the given hook on a request, null included, then returns that same request so transforms
 * can chain.
 */
package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.AppImageRequest

internal class HookThenPassB(private val hookCosmos: (AppImageRequest?) -> Unit) : (AppImageRequest?) -> AppImageRequest? {
    override fun invoke(request: AppImageRequest?): AppImageRequest? {
        hookCosmos(request)
        return request
    }
}
