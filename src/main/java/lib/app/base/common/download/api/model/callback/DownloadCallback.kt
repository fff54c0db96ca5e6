/*
 * Re-exports the download callback type in this package under the same name.
 */
package lib.app.base.common.download.api.model.callback

typealias DownloadCallback = app.download.callback.DownloadCallback
