/*
 * Implements IMultiTaskDownloadApi, which declares no members, so this class has none.
 */
package com.zalvolia.android.ecp.app.downloader.impl

import com.zalvolia.android.ecp.app.downloader.api.IMultiTaskDownloadApi

class MultiTaskDownloadImpl: IMultiTaskDownloadApi {

}
