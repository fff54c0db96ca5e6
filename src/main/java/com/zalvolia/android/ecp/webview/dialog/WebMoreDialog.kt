/*
 * A bottom-sheet "more" panel for a web view. onViewCreated copies the passed items and gives
 * withdraw callbacks to action type 0 entries. It then appends an optional panel button plus
 * copy-link and refresh entries, and lays them out in a GridView of at most four columns.
 * ItemAdapter builds one WebItemView per position, and MoreItemClickListener receives the same
 * list to handle clicks. If webViewExtView is null, none of this setup runs, and at each step a
 * supported PatchProxy result replaces that step's own work.
 */
package com.zalvolia.android.ecp.webview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.webview.webx.WebViewExtView
import com.zalvolia.android.webview.api.AnnouncementExtra
import com.zalvolia.android.webview.api.WebItemData
import app.adapter.ItemListAdapter
import app.animation.UiUtils
import app.deeplink.util.AppHelper
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.support.utils.AppUtils
import app.webview.announcement.DismissDialogAction
import app.webview.announcement.MoreItemClickListener
import app.webview.announcement.ShowItemAction
import org.json.JSONObject

class WebMoreDialog(
    private val itemDataList: List<WebItemData>?,
    private val webViewExtView: WebViewExtView?
) : RoundTopBottomSheetDialogFragment() {

    /**
     * Passes null for both values, so a dialog built this way skips all grid setup in
     * onViewCreated.
     */
    constructor() : this(null, null)

    /**
     * A lazy four-column cell width: the screen width minus three gaps of density*4*scale+0.5 px
     * each, divided by 4. For example, 1080 px at density 3 and scale 1 gives a 12.5 px gap and
     * (1080-37.5)/4 ≈ 260.6. ItemAdapter reads it only to set the cell height.
     */
    private val itemWidth by lazy {
        val result = PatchProxy.proxy(emptyArray(), this, null, false, 16706)
        if (result.isSupported) {
            return@lazy result.result as Float
        }

        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
        (screenWidth - (AppUtils.getDisplayMetrics(AppConfigDelegate).density * 4 * getScale() + 0.5f) * 3) / 4
    }

    /**
     * Cached on first read; onViewCreated reads it only when its own PatchProxy check is
     * unsupported.
     */
    private val screenWidth by lazy {
        val result = PatchProxy.proxy(emptyArray(), this, null, false, 16708)
        if (result.isSupported) {
            return@lazy result.result as Int
        }

        ScreenUtils.getScreenWidth(context)
    }

    /**
     * Creates a new WebItemView on every getView call and ignores convertView, so cells are never
     * recycled. The width comes from the constructor, and the height from the dialog's four-column
     * itemWidth.
     */
    private class ItemAdapter(
        private val dataList: List<WebItemData>,
        private val itemWidthPx: Float,
        private val dialog: WebMoreDialog
    ) : ItemListAdapter(dataList) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val result = PatchProxy.proxy(arrayOf(position, convertView, parent), this, null, false, 16707)
            if (result.isSupported) {
                return result.result as View
            }

            // parent!! relies on the GridView passing itself as the parent.
            val view = WebItemView(parent!!.context).also {
                it.setItemData(dataList[position])
            }
            // Example: widths of 260.6 give a 260 x 208 cell. With fewer than four columns the
            // width grows, but the height stays tied to the four-column value.
            view.layoutParams = ConstraintLayout.LayoutParams(itemWidthPx.toInt(), (dialog.itemWidth * 0.8).toInt())
            return view
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, null, false, 16716)
        if (result.isSupported) {
            return result.result as View
        }

        return inflater.inflate(R.layout.dialog_add_apps, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 16713)
                .isSupported
        ) {
            return
        }

        super.onViewCreated(view, savedInstanceState)
        // Stops unless the fragment is attached to an activity, because the callbacks below
        // capture requireActivity() and use activity.
        if (!isAdded || activity == null) {
            return
        }

        // Inside this block, view means the web view wrapper, while getView() still returns the
        // dialog's root.
        webViewExtView?.let { view ->
            val buildResult = PatchProxy.proxy(arrayOf(view, itemDataList), this, null, false, 16715)
            // A supported result supplies the whole list and skips every callback and entry added
            // below.
            val dataList = if (buildResult.isSupported) {
                @Suppress("UNCHECKED_CAST")
                buildResult.result as List<WebItemData>
            } else {
                // Copying keeps the caller's list untouched. A null itemDataList yields only the
                // entries appended here.
                ArrayList<WebItemData>().also { list ->
                    itemDataList?.let {
                        list.addAll(it)
                    }
                    list.forEach {
                        // Only action type 0 entries get the withdraw confirmation callback;
                        // entries of other types are left as passed.
                        if (it.actionType == 0) {
                            // The activity is captured once here, while the fragment is known to
                            // be attached, and reused when the click happens.
                            val hostActivity = requireActivity()
                            it.callback = callback@{
                                if (PatchProxy.proxy(emptyArray(), null, null, false, 16701)
                                        .isSupported
                                ) {
                                    return@callback
                                }

                                // Cancel only dismisses the dialog. Withdraw, with danger-colored
                                // text on white_right_bottom_r16, runs ShowItemAction for this
                                // entry.
                                ActionDialog.Builder(hostActivity).apply {
                                    setTitle(R.string.confirm_withdraw)
                                    setMessage(R.string.confirm_withdraw_message)
                                    addActionRes(
                                        R.string.ui_cancel,
                                        ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                                        DismissDialogAction.INSTANCE
                                    )
                                    addActionRes(
                                        R.string.withdraw,
                                        object : ButtonStyle() {
                                            override fun getBackgroundResId() = R.drawable.white_right_bottom_r16

                                            override fun getTextColorResId() = R.color.ecp_common_danger_7
                                        },
                                        ShowItemAction(hostActivity, it)
                                    )
                                }.create().show()

                                // The click event is reported as soon as the confirmation opens,
                                // whatever the user picks. Its cast means these entries must carry
                                // an AnnouncementExtra.
                                with(IMApi.IMApiHelper) {
                                    EcpTrackDelegate.reportEventOrDefault(
                                        "click_button",
                                        JSONObject().apply {
                                            put("event_page", "公告详情页")
                                            put("button_name", "撤回")
                                            put("role_notice_type", (it.extra as AnnouncementExtra).roleNoticeType)
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // The panel button is added only when this check is unsupported. Copy link and
                    // refresh are appended either way, so the order is: passed items, panel
                    // button, copy link, refresh.
                    if (!PatchProxy.proxy(arrayOf(list), this, null, false, 16710)
                            .isSupported
                    ) {
                        // The "apps_info" argument is optional; without it there is no panel
                        // button.
                        val info = arguments?.getSerializable("apps_info") as ApplicationInfo?
                        val actualMap = UiUtils.webViewFunctionApi
                        // This is also null when UiUtils.webViewFunctionApi is null.
                        val panelButton = info?.let { actualMap?.getFloatButton(it) }
                        LogDelegator.i("WebMoreDialog", "onViewCreated: $info $panelButton")
                        if (panelButton != null) {
                            WebItemData(
                                actionType = 1,
                                textString = panelButton.text,
                                iconRes = panelButton.resId
                            ).also { item ->
                                item.callback = callback@{
                                    if (PatchProxy.proxy(emptyArray(), this, null, false, 16696)
                                            .isSupported
                                    ) {
                                        return@callback
                                    }

                                    // dismissAllowingStateLoss lets the click close the panel even
                                    // after state is saved. The listener then gets the dialog's
                                    // root view, not the web view.
                                    if (panelButton.dismissDialog) {
                                        dismissAllowingStateLoss()
                                    }
                                    panelButton.onClickListener.onClick(getView())
                                }
                                list.add(item)
                            }
                        }
                    }

                    WebItemData(actionType = 1, textRes = R.string.copy_link, iconRes = R.drawable.ic_copy_link).also { item ->
                        item.callback = callback@{
                            if (PatchProxy.proxy(emptyArray(), this, null, false, 16704)
                                    .isSupported
                            ) {
                                return@callback
                            }

                            // Copies the URL currently loaded in the wrapped web view, then shows
                            // a top toast confirming the copy.
                            AppHelper.setClipboardText(activity, "链接", view.getWebview().url)
                            CenterToast.showTopToast("复制成功!")
                        }
                        list.add(item)
                    }

                    WebItemData(actionType = 1, textRes = R.string.refresh, iconRes = R.drawable.ic_refresh).also { item ->
                        item.callback = callback@{
                            if (PatchProxy.proxy(emptyArray(), null, null, false, 16705)
                                    .isSupported
                            ) {
                                return@callback
                            }

                            // Reloads the page through the wrapper itself.
                            view.reload()
                        }
                        list.add(item)
                    }
                }
            }

            // For items passed in without a proxy, this is at least two, since copy link and
            // refresh are always appended.
            val listSize = dataList.size
            val screenWidthResult = PatchProxy.proxy(emptyArray(), this, null, false, 16714)
            val screenWidth = if (screenWidthResult.isSupported) {
                screenWidthResult.result as Int
            } else {
                this.screenWidth
            }
            // The width is split across the columns, at most four, with one gap fewer than columns.
            // For example, 6 items on 1080 px with a 12.5 px gap give (1080 - 37.5) / 4 ≈ 260.6.
            val columnCount = minOf(listSize, 4)
            // This differs from the lazy itemWidth field, which always divides by four: here fewer
            // items make wider cells. For example, 2 items on 1080 px give (1080-12.5)/2 = 533.75.
            val itemWidth = (screenWidth - (AppUtils.getDisplayMetrics(AppConfigDelegate).density * 4 * getScale() + 0.5f) * (columnCount - 1)) / columnCount

            LogDelegator.d("WebMoreDialog", "onViewCreated width $itemWidth")

            // The column count matches columnCount, so any items beyond four wrap onto further
            // rows.
            if (listSize <= 4) {
                getView()?.findViewById<GridView>(R.id.itemContainer)!!.numColumns = listSize
            } else {
                getView()?.findViewById<GridView>(R.id.itemContainer)!!.numColumns = 4
            }
            // The adapter and MoreItemClickListener both receive dataList, so grid positions and
            // listener data follow the same order.
            getView()?.findViewById<GridView>(R.id.itemContainer)!!.adapter = ItemAdapter(dataList, itemWidth.toFloat(), dialog = this)
            getView()?.findViewById<GridView>(R.id.itemContainer)!!.onItemClickListener = MoreItemClickListener(dataList, this)
        }
    }
}
