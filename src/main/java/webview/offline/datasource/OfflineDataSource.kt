package webview.offline.datasource

import android.os.Parcelable
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface OfflineDataSource {

    /**
     * Called when a data source created
     * */
    fun onCreateDataSource(config: Parcelable?)


    /**
     * Called when a data source destroyed
     * */
    fun onDestroyDataSource(config: Parcelable?)

    /**
     * Note: OfflineDataSource.getWebResourceResponse() methods will not be called if another
     * data source return a non-null value for provided request.
     *
     * @return non-null value will be returned to WebView if the loading can by this data source.
     *         null value indicates the loading request can not be handled
     * */
    fun getWebResourceResponse(view: WebView, url: String, config: Parcelable?): WebResourceResponse?

}
