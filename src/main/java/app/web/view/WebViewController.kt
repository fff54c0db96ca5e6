package app.web.view

interface WebViewController {
    fun setProgressVisible(visible: Boolean)
    fun setLoadingVisible(visible: Boolean)
    fun setStatus(status: Int, visible: Boolean)
    fun hideLoading()
    fun setErrorVisible(visible: Boolean)
    fun setTitleBarVisible(visible: Boolean)
    fun refresh()
    fun loadUrl(url: String)
    fun setTitle(title: String)
    /**
     * Applies several display options in one call. The Boolean flags are nullable, but title and
     * url are not.
     */
    fun updateSettings(
        showProgress: Boolean?,
        showLoading: Boolean?,
        showTitleBar: Boolean?,
        showError: Boolean?,
        title: String,
        autoHideLoading: Boolean?,
        url: String
    )

    val isReady: Boolean
    fun release()
}
