/*
 * Shows a swipeable pager of PreView items passed in the launching intent and lets the user save
 * the current one to the album. onCreate reads "previewList" and "curIndex", gives the list and
 * pageListener to the adapter, and keeps currentPosition and the page counter in step with
 * ViewPager2 selections. The save action picks a source in a fixed order: a Uri is saved directly,
 * a resource id is turned into an android.resource Uri first, and a non-empty URL is downloaded
 * with saveCallback. Any other item gets a failure toast.
 */
package com.zalvolia.android.ecp.multimedia.impl.preview

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.R
import app.download.callback.DownloadCallback
import app.download.request.DownloadRequest
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import app.gesture.listener.TabDragCallback
import com.zalvolia.android.ecp.multimedia.api.preview.PreView
import com.zalvolia.android.ecp.multimedia.impl.BaseMediaActivity
import app.multimedia.binding.ActivityMultiPreviewBinding
import app.preview.callback.ImageLoadCallback
import com.zalvolia.android.ecp.multimedia.impl.viewer.OnErrorTask
import com.zalvolia.android.ecp.multimedia.impl.viewer.OnSuccessTask
import app.list.item.MultiPhotoPreViewAdapter
import app.statusbar.StatusBarCompat
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import app.animation.setDebouncedClick
import app.dialog.ItemProps
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.dallaren.android.eb.store.api.FileSaverDelegator
import com.dallaren.android.eb.store.api.highversion.StoreScene

class MultiPreviewActivity :
    BaseMediaActivity<ActivityMultiPreviewBinding>(ActivityMultiPreviewBinding::inflate) {

    /**
     * The launching intent must carry "previewList"; if it does not, this lateinit property is
     * never set and the first read in onCreate throws.
     */
    lateinit var previewList: List<PreView>
    /**
     * Zero-based index of the shown page; the save action reads previewList at this index when
     * clicked.
     */
    var currentPosition = 0
    /**
     * Main-looper handler, so download results run on the main thread whichever thread reports
     * them.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared by the adapter and the page-change callback. Positions are zero-based but shown
     * one-based, so position 0 displays "1".
     */
    val pageListener = object : TabDragCallback {
        override fun onPositionChange(position: Int) {
            currentPosition = position
            binding.currentPageTv.text = (position + 1).toString()
        }

        // Opens the save sheet by clicking the download button, then reports the event as handled.
        override fun canDrag(v: View, keyCode: Int): Boolean {
            binding.downloadBtn.performClick()
            return true
        }

        override fun onDrag(v: View, keyCode: Int) {
            finish()
        }

        override fun onScroll(dx: Float, dy: Float, fraction: Float, position: Int) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.setDarkStatusBarIcons(this)
        intent.getParcelableArrayListExtra<PreView>("previewList")?.let {
            previewList = it
        }
        // Falls back to 0 when there are no extras; getInt also returns 0 when the key is absent.
        val index = intent.extras?.getInt("curIndex") ?: 0
        binding.viewPager.apply {
            // Pager state is not saved, matching the empty save and restore overrides below.
            setSaveEnabled(false)
            adapter = MultiPhotoPreViewAdapter(this@MultiPreviewActivity, previewList, pageListener)
            // Keeps up to three pages built on each side of the current one.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        pageListener.onPositionChange(position)
                    }
                }
            )
        }
        // Jumps without animation. The counter is set right after it, so it shows the start page
        // even before any selection callback arrives.
        binding.viewPager.setCurrentItem(index, false)
        binding.currentPageTv.text = (index + 1).toString()
        // For example, a five-item list shows " / 5" after the current page number.
        binding.totalPageTv.text = " / ${previewList.size}"
        binding.downloadBtn.setDebouncedClick {
            BottomActionDialogFragment.newInstance(
                items = mutableListOf(
                    ItemProps(
                        text = getString(R.string.media_save_to_album)
                    ) {
                        // Reads the item at click time, so it follows any swipes made after the
                        // sheet opened.
                        val item = previewList[currentPosition]
                        // The first matching branch wins, so an item with both a Uri and a URL is
                        // saved from the Uri.
                        when {
                            item.imageUri != null -> {
                                saveImage(item.imageUri!!)
                            }

                            item.imageRes != null -> {
                                // Builds an android.resource:// Uri that points at the resource
                                val context = application
                                val resId = item.imageRes!!
                                saveImage(
                                    Uri.parse(
                                        "android.resource://" +
                                            "${context.resources.getResourcePackageName(resId)}/" +
                                            "${context.resources.getResourceTypeName(resId)}/" +
                                            context.resources.getResourceEntryName(resId)
                                    )
                                )
                            }

                            // TextUtils.isEmpty is true for both null and "", so either case falls
                            // through to the toast.
                            !TextUtils.isEmpty(item.imageUrl) -> {
                                CalendarUtils.download(
                                    api = DownloaderDelegate,
                                    request = DownloadRequest(
                                        fileName = item.name,
                                        url = item.imageUrl,
                                        downloadScene = StoreScene.IMAGE
                                    ),
                                    callback = saveCallback
                                )
                            }

                            else -> {
                                CenterToast.showTopResToast(R.string.media_save_fail)
                            }
                        }
                    },
                )
            ).show(
                supportFragmentManager,
                "BottomActionDialogFragment"
            )
        }
    }

    // Does not call super, so no state is saved.
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    // Does not call super, so no state is restored.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    /**
     * The save result goes to an ImageLoadCallback that holds this activity.
     */
    private fun saveImage(uri: Uri) {
        FileSaverDelegator.saveFile(
            uri,
            StoreScene.IMAGE,
            ImageLoadCallback(this)
        )
    }

    /**
     * Only failure and success act, and each posts a shared task object to the main looper. Start,
     * progress and cancel are ignored.
     */
    val saveCallback = object : DownloadCallback {
        override fun onException(e: Exception) {
            mainHandler.post(OnErrorTask)
        }

        override fun onSuccess(path: String, cached: Boolean) {
            mainHandler.post(OnSuccessTask)
        }

        override fun onProgress(progress: Int) {
        }

        override fun onStart() {
        }

        override fun onCancelled() {
        }
    }

}
