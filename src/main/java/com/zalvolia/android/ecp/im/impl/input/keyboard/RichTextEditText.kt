/*
 * Extends AtEditText with a programmatic delete, a touch path that hands each event to
 * EditTextLongPressGuard before the default handling, and a hook that runs before the input method
 * sees a key. The listener given to setOnKeyListener is also stored here, so onKeyPreIme can offer
 * it each key first. Action modes pass through shouldBlockCopyPaste, which returns false, so they
 * are always allowed.
 */
package com.zalvolia.android.ecp.im.impl.input.keyboard

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.im.input.touch.EditTextLongPressGuard
import java.util.Locale

/**
 * 富文本编辑框
 */
class RichTextEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AtEditText(context, attrs, defStyleAttr) {
    private val editTextScrollCompat = EditTextLongPressGuard(this)
    companion object {
        private const val MAX_SPAN_CHECK_LENGTH = 200
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return super.onTextContextMenuItem(id)
    }

    /**
     * Returns false on empty or null text. Otherwise onDeleteEvent gets the first chance to handle
     * the deletion, and if it declines, a DEL key press is simulated; either path returns true.
     */
    fun deleteText(): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        if (onDeleteEvent()) {
            return true
        }
        // Both the down and the up event are sent, so the view handles one complete DEL key press.
        onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        return true
    }


    fun getManufacturer(): String {
        // The trim removes leading and trailing spaces and control characters, and a null
        // manufacturer becomes an empty string.
        return Build.MANUFACTURER?.trim { it <= ' ' } ?: ""
    }

    fun hasNogut(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun isSamsung(): Boolean {
        return this.getManufacturer().lowercase(Locale.getDefault()).contains("samsung")
    }

    /**
     * Any exception from the guard or from super is swallowed, including a null event failing the
     * !! check, and the event is then reported as consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            editTextScrollCompat.handleTouchEvent(event!!)
            return super.onTouchEvent(event)
        } catch (e: Exception) {
        }
        return true
    }

    private fun shouldBlockCopyPaste(): Boolean {
        return false
    }

    private var onKeyListener: View.OnKeyListener? = null
    /**
     * A stored listener decides the result on its own and super is skipped. With no listener, the
     * default pre-IME handling runs.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        val result = onKeyListener?.onKey(this, keyCode, event) ?: return super.onKeyPreIme(
            keyCode,
            event
        )
        return result
    }

    /**
     * Returning null would refuse the action mode and so hide the copy and paste toolbar. Because
     * shouldBlockCopyPaste returns false, super always runs.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return if (shouldBlockCopyPaste()) null else super.startActionMode(callback)
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return if (shouldBlockCopyPaste()) null else super.startActionMode(callback, type)
    }

    /**
     * The listener is kept here as well as in super so onKeyPreIme can reach it. Passing null
     * clears both.
     */
    override fun setOnKeyListener(l: View.OnKeyListener?) {
        onKeyListener = l
        super.setOnKeyListener(l)
    }
}
