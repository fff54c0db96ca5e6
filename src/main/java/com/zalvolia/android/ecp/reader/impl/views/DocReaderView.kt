/*
 * Configures the IxneVexView base with fixed numeric options and installs a listener for its info,
 * error and report callbacks. Info callbacks branch on the event code, and error code 2001 is
 * written to the log with any message supplied in the bundle. Loading is not started here;
 * ReaderViewActivity calls openBook on the view after adding it to its container.
 */
package com.zalvolia.android.ecp.reader.impl.views

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.bytedance.hotfix.PatchProxy
import com.zenlafen.ixnevex.IxneVexView

import org.json.JSONObject

class DocReaderView(
    context: Context
) : IxneVexView(context) {

    /**
     * All six options and the listener are set at construction, before ReaderViewActivity can call
     * openBook.
     */
    init {
        setOption(3000, "false")
        setOption(3001, "20")
        setOption(3002, "0xFFCCCCCC")
        setOption(3003, "false")
        setOption(3100, "true")
        setOption(3004, "0.5")
        setListener(
            object : IxneVexView.Listener {
                override fun onInfo(what: Int, data: Bundle?) {
                    // A supported proxy result ends the callback before the code is examined.
                    if (PatchProxy.proxy(arrayOf(what, data), this, null, false, 13722).isSupported) {
                        return
                    }
                    // Codes without a branch are ignored, and in every branch a null bundle ends
                    // the call.
                    when (what) {
                        1009 -> {
                            if (data == null) return
                            data.getInt("page")
                        }
                        1000 -> {
                            if (data == null) return
                            data.getString("type")
                        }
                        1003 -> {
                            if (data == null) return
                        }
                        1001 -> {
                            if (data == null) return
                            data.getInt("page")
                            data.getInt("page_count")
                        }
                        1007 -> {
                            if (data == null) return
                            data.getInt("type")
                        }
                        1004 -> {
                            if (data == null) return
                            data.getString("link")
                        }
                    }
                }

                override fun onError(what: Int, data: Bundle?) {
                    // Same proxy check as onInfo, under its own id.
                    if (PatchProxy.proxy(arrayOf(what, data), this, null, false, 13721).isSupported) {
                        return
                    }
                    // Only code 2001 is logged; a bundle with errmsg "bad header" yields "Open
                    // book fail! msg:bad header", while a null bundle or one without that key logs
                    // the bare prefix.
                    if (what == 2001) {
                        val msg = StringBuilder()
                        msg.append("Open book fail!")
                        if (data != null && data.containsKey("errmsg")) {
                            msg.append(" msg:${data.getString("errmsg")}")
                        }
                        Log.e("DocReaderView", msg.toString())
                    }
                }

                override fun onReport(event: String?, params: JSONObject?) {
                }
            }
        )
    }
}
