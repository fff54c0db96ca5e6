package com.zalvolia.android.ecp.im.impl.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.im.impl.adapter.MediaListAdapter
import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import app.im.media2.MediaCache
import app.im.media2.MediaInfoComparator
import app.im.ui.binding.MediaListBinding
import java.util.Collections

class MediaListActivity: BaseBindingActivity<MediaListBinding>(), MediaListAdapter.OnMediaClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with (binding.mediaRecyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            adapter = MediaListAdapter(this@MediaListActivity).apply {
                // Sorts the cached list in place before handing it to the adapter
                Collections.sort(MediaCache.mediaList, MediaInfoComparator())
                diff(MediaCache.mediaList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This activity never fills MediaCache. It only sorts, shows and clears it (except across
        // a configuration change), so the list stays empty until it is filled again.
        if (!isChangingConfigurations) {
            MediaCache.mediaList.clear()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onMediaClick(info: MediaInfo) {
        val i = Intent()
        // The caller reads the chosen item from the "select_media_info" extra of the RESULT_OK
        // result.
        i.putExtra("select_media_info", info)
        setResult(Activity.RESULT_OK, i)
        finish()
    }
}
