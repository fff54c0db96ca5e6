package app.web.view

interface WebViewController {
    fun setProgressVisible(visible: Boolean)
    fun setLoadingVisible(visible: Boolean)
    fun setStatus(status: Int, visible: Boolean)
    fun hideLoading()
    fun setErrorVisible(visible: Boolean)
    fun setTitleBarVisible(visible: Boolean)
    fun refresh()
    fun loadUrl(url: String?)
    fun showLoading(url: String?)
    /**
     * Applies several display options in one call; a null option is left as it is.
     */
    fun updateSettings(
        showTitleBar: Boolean?,
        showBackIcon: Boolean?,
        fullScreen: Boolean?,
        showStatusBarText: Boolean?,
        statusBarColor: String?,
        lightStatusBar: Boolean?,
        title: String?
    )

    fun isReady(): Boolean
    fun release()
}
