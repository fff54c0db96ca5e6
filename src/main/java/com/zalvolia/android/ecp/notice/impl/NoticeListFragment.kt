/*
 * Shows a list of announcements by rebuilding Epoxy models from the NoticeListViewModel state each
 * time that state changes. An empty list maps the request state to a loading, search, failure or
 * empty placeholder. A non-empty list gives one row per announcement and then a load-more footer
 * whose look follows the same request state. Searches go through searchByKey, pull-to-refresh goes
 * through RefreshListener, and delete events arrive over LiveEventBus.
 */
package com.zalvolia.android.ecp.notice.impl

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.edu.mvrx.epoxy.simpleController
import com.zalvolia.android.ecp.R
import app.thread.MainThreadExecutor
import com.zalvolia.android.ecp.notice.impl.item.AnnouncementRowModel
import app.notice.listener.AnnouncementClickListener
import app.notice.listener.FinishRefreshTask
import app.notice.listener.LoadMoreBoundListener
import app.notice.listener.RefreshListener
import app.notice.listener.RetryClickListener
import app.notice.listener.SearchObserver
import com.zalvolia.android.ecp.notice.impl.vm.NoticeListViewModel
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import app.ui.model.LoadMoreViewModel
import app.ui.model.LoadingViewModel
import app.epoxy.CommonEmptyViewModel
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NoticeListFragment : ExMavericksBaseFragment(R.layout.app_notice_list_fragment) {

  // Keyed by this fragment instance, so every fragment gets its own view model
  val viewModel: NoticeListViewModel by fragmentViewModel(keyFactory = { hashCode().toString() })

  /**
   * Stays null until searchByKey receives a non-null key that differs from the current one. Rows
   * built after that show it as their keyword.
   */
  var searchKey: String? = null

  override fun createEpoxyController(): MavericksEpoxyController {
    return simpleController(viewModel) { state ->
      LogDelegator.d("NoticeListFragment", "simpleController state=${state.request}, ${state.announcementList}")
      state.announcementList.let { announcements ->
        if (announcements.isNullOrEmpty()) {
          // Only one placeholder is added per build, so sharing the "loadingView" id between the
          // search view and the spinner cannot clash.
          when (state.request) {
            is Uninitialized -> {
              // In search mode, before any request has run, a SEARCH-status view is shown instead
              // of the spinner.
              if (viewModel.args.isSearchMode) {
                CommonEmptyViewModel().apply {
                  setIdText("loadingView")
                  status = EmptyStatus.Status.SEARCH
                }.also { model ->
                  add(model)
                }
              } else {
                LoadingViewModel().apply {
                  id("loadingView")
                }.also { model ->
                  add(model)
                }
              }
            }
            is Loading<*> -> {
              LoadingViewModel().apply {
                id("loadingView")
              }.also { model ->
                add(model)
              }
            }
            is Fail<*> -> {
              // Fail and Success both call postRefreshEvent, but Loading does not. This runs on
              // every rebuild while the state stays Fail or Success, so the task can be posted
              // more than once.
              postRefreshEvent()
              CommonEmptyViewModel().apply {
                setIdNumber(R.id.ecp_common_ui_error_page.toLong())
                status = EmptyStatus.Status.STATUS_FAIL
                setEmptyText(R.string.ui_empty_net_error)
                setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
                retryListener = RetryClickListener(this@NoticeListFragment)
              }.also { model ->
                add(model)
              }
            }
            is Success<*> -> {
              postRefreshEvent()
              CommonEmptyViewModel().apply {
                setIdText("SuccessEmptyView")
                status = EmptyStatus.Status.STATUS_EMPTY
                setEmptyText(R.string.ui_empty_net_success)
              }.also { model ->
                add(model)
              }
            }
          }
        } else {
          announcements.forEach { announcement ->
            AnnouncementRowModel().apply {
              // Epoxy diffs rows by id, so each announcementID must be unique within the list.
              id(announcement.announcementID)
              // Rows read the key, which searchByKey sets before fetching, so rows from the new
              // results get the new key.
              keyword = this@NoticeListFragment.searchKey
              this.announcement = announcement
              this.clickListener =
                AnnouncementClickListener(this@NoticeListFragment, announcement)
            }.also { model ->
              add(model)
            }
          }

          // Load more view
          LoadMoreViewModel().apply {
            setStringId("loadMoreView")
            // 根据加载状态更新组件的显示
            setLoadMoreListener(when (state.request) {
              is Loading<*>, is Uninitialized -> {
                // The footer state codes are 1 while loading or idle, 3 after a failure and 2
                // after success.
                LoadMoreView.LoadMoreState(1, "")
              }
              is Fail<*> -> {
                postRefreshEvent()
                LoadMoreView.LoadMoreState(3)
              }
              is Success<*> -> {
                postRefreshEvent()
                // For example, hasMore=false gives state 2 with the fixed end-of-results text and
                // false as its third argument. hasMore=true gives an empty text.
                LoadMoreView.LoadMoreState(2, if (state.hasMore) "" else "已展示全部结果", state.hasMore)
              }
            })

            // Tapping the footer retries the next page only when the last request failed. In any
            // other state the tap does nothing.
            setOnClick {
              if (state.request is Fail<*>) {
                viewModel.fetchNextPage()
              }
            }

            // The listener receives the state captured in this build, not a live reference to
            // later states.
            setOnBound(LoadMoreBoundListener(state, this@NoticeListFragment))

          }.also { model ->
            add(model)
          }
        }
      }
    }
  }

  fun postRefreshEvent() {
    // Hands a FinishRefreshTask for this fragment to MainThreadExecutor.postOrRun instead of
    // running it inside the model build.
    MainThreadExecutor.postOrRun(FinishRefreshTask(this@NoticeListFragment))
  }


  fun searchByKey(key: String?) {
    LogDelegator.d("NoticeListFragment", "searchByKey $key")
    // A null key, or the same key again, is ignored. For example, searchByKey("a") followed by
    // searchByKey("a") fetches only once.
    if (key != null && key != searchKey) {
      this.searchKey = key
      // Each new key restarts the fetch at page 1.
      viewModel.fetchNextPage(1, key)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener(RefreshListener(this))
    // Delete events are observed with this fragment as the lifecycle owner and handled by
    // SearchObserver.
    LiveEventBus.get<Any>("EVENT_ANNOUNCEMENT_DELETE").observe(this, SearchObserver(this))
  }
}
