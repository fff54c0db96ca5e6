/*
 * Keeps @-mentions inside an editable text field as single units and turns bracketed emoji names
 * into inline images. Mentions are AtSpan objects on the text. getAtSpans re-reads their positions
 * into each span's range before anything uses them, because edits shift those positions. The text
 * watcher reports a typed '@' and converts multi-character inserts to emoji images.
 * onSelectionChanged moves the cursor out of a mention. AtInputConnection sends soft-keyboard
 * backspaces to onDeleteEvent, which removes a whole mention. addAtText, addEmojiText and
 * removeAtText insert and remove spans directly.
 */
package com.zalvolia.android.ecp.im.impl.input.keyboard

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.ui.getScale
import app.im.emoji.click.EmojiManager
import app.im.input.touch.IntRange as SpanRange
import app.emoji.span.EmojiImageSpan
import app.support.utils.AppUtils
import java.util.regex.Pattern

open class AtEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs initializers in declaration order, so the properties declared below are set only
     * after this block. initViews must not depend on them.
     */
    init {
        initViews()
    }

    companion object {
        private const val TAG = "AtEditText"
    }

    /**
     * Set to true at the start of onDeleteEvent's mention lookup and back to false after a mention
     * has been deleted.
     */
    var isDeleting = false
    /**
     * Snapshot of the whole text taken in beforeTextChanged. onTextChanged skips any change that
     * leaves the same characters, such as its own replace of a range with a spanned copy. That
     * check keeps the emoji conversion from running again on its own output.
     */
    private var preChar = ""
    var onAtInputListener: OnAtInputListener? = null
    var heightChangeListener: (() -> Unit)? = null
    /**
     * A copy of the key listener, kept so AtInputConnection can tell it when a soft-keyboard
     * backspace removed a mention.
     */
    private var onKeyListener: OnKeyListener? = null

    private fun initViews() {
        if (isRTL(context)) {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = gravity or Gravity.START
        }
        addTextChangedListener(AtTextWatcher())
        // lastHeight starts at 0, so the first measured height is only recorded. For example,
        // going from 0 to 120 records 120, and a later change from 120 to 180 calls
        // onHeightChange.
        viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    private var lastHeight: Int = 0
                    override fun onGlobalLayout() {
                        if (this@AtEditText.height != this.lastHeight) {
                            val preLastHeight = this.lastHeight
                            this.lastHeight = this@AtEditText.height
                            if (preLastHeight != 0) {
                                onHeightChange()
                            }
                        }
                    }
                })
    }

    private fun isRTL(context: Context?): Boolean {
        return context != null &&
                context.resources.configuration.layoutDirection ==
                View.LAYOUT_DIRECTION_RTL
    }

    /**
     * A colored span that carries a mention's id, text and extras. Neither constructor sets range;
     * getAtSpans fills it from the span's current start and end in the Editable.
     */
    class AtSpan : ForegroundColorSpan {
        var range: SpanRange? = null
        var id: String? = null
        var text: String? = null
        var color = 0

        /**
         * key：字典定义参数名
         * Value：参数值
         */
        var extras: Map<String, String>? = null

        constructor(text: String?, id: String?, color: Int) : super(color) {
            this.id = id
            this.text = text
            this.color = color
        }
        constructor(text: String?, id: String?, color: Int, extras: Map<String, String>?) :super(color) {
            this.id = id
            this.text = text
            this.color = color
            this.extras = extras
        }

        /**
         * range is compared too, so the same mention at two different positions is not equal.
         * hashCode leaves out color, which still keeps equal spans hashing alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AtSpan) return false

            if (text != other.text) return false
            if (id != other.id) return false
            if (range != other.range) return false
            if (color != other.color) return false
            if (extras != other.extras) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (range?.hashCode() ?: 0)
            result = 31 * result + (extras?.hashCode() ?: 0)
            return result
        }
    }

    inner class AtTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            preChar = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (preChar != s.toString() && !TextUtils.isEmpty(s)) {
                // count is the number of characters inserted at start. A single inserted '@' fires
                // onAtInput.
                if (count == 1) {
                    if ('@' == s.toString()[start]) {
                        onAtInputListener?.onAtInput()
                    }
                } else if (count >= 3) {
                    val editText: EditText = this@AtEditText
                    val startIndex =
                            if (selectionStart >= count) selectionStart - count else selectionStart
                    val editable = editText.text
                    // 多字符输入（如粘贴）时，把表情文本替换为表情图片
                    if (startIndex >= 0 && startIndex < editable.length) {
                        val endIndex = count + startIndex
                        val sequence = editable.subSequence(startIndex, endIndex)
                        val application: Application? = IMApi.IMApiHelper.getApplication()
                        val scale = getScale()
                        // Passes the display density, 22f, the getScale value and 0.5f to
                        // AppUtils.multiplyAddFloat. The result is used as the emoji icon height
                        // in pixels.
                        val size = AppUtils.multiplyAddFloat(AppUtils.getDisplayMetrics(AppConfigDelegate).density, 22f, scale, 0.5f)
                        val emojiText: SpannableString? = if (application != null) {
                            // Removes existing emoji image spans from the copied range, so the
                            // range is spanned again only from the name matches below.
                            if (sequence is Spannable) {
                                val spans = sequence.getSpans(0, sequence.length, EmojiImageSpan::class.java)
                                if (spans != null && spans.isNotEmpty()) {
                                    for (span in spans) {
                                        sequence.removeSpan(span)
                                    }
                                }
                            }
                            val pattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+]")
                            val spannable = SpannableString.valueOf(sequence)
                            val matcher = pattern.matcher(sequence)
                            while (matcher.find()) {
                                val name = matcher.group()
                                val emojiStart = matcher.start()
                                val emojiEnd = matcher.end()
                                // A name with no resource id stays as plain bracketed text.
                                val resId = EmojiManager.getEmojiResId(name) ?: 0
                                if (resId > 0) {
                                    val drawable = ContextCompat.getDrawable(IMApi.IMApiHelper.getApplication(), resId)
                                    if (drawable != null) {
                                        // Scales the width to keep the drawable's aspect ratio.
                                        // With a 64x64 drawable and a size of 44, the bounds are
                                        // 44 by 44.
                                        drawable.setBounds(0, 0,
                                                (drawable.intrinsicWidth / (drawable.intrinsicHeight + 0.0f) * size + 0.5f).toInt(),
                                                size.toInt())
                                        val span = EmojiImageSpan(drawable)
                                        span.leftMargin = 2
                                        span.rightMargin = 2
                                        spannable.setSpan(span, emojiStart, emojiEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                }
                            }
                            spannable
                        } else null
                        // Replaces the inserted characters with the spanned copy. This fires the
                        // watcher again, and the preChar comparison stops it there.
                        editText.text?.replace(startIndex, endIndex, emojiText)
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    fun addOnAtInputListener(listener: OnAtInputListener) {
        this.onAtInputListener = listener
    }

    /**
     * 光标位于@文本内部时，把光标或选区移到@文本边界
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val selectSpan = getNearbyAtSpan(selStart, selEnd)
        var isRestSelection = false
        selectSpan?.range?.let {
            try {
                if (selStart == selEnd) {
                    //光标往前移动还是往后移动
                    val index = if ((selStart - it.start) - (it.end - selStart) < 0) it.start else it.end
                    setSelection(index)
                } else {  //选择了at文本
                    // Widens a selection to cover the whole mention. Each setSelection calls this
                    // method again, but the new ends sit on the mention's boundaries and are no
                    // longer inside it, so no further move happens.
                    if (selEnd < it.end)
                        setSelection(selStart, it.end)
                    if (selStart > it.start)
                        setSelection(it.start, selEnd)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isRestSelection = true
        }
        if (!isRestSelection && selStart == selEnd) {
            setSelection(selStart)
        }
    }

    /**
     * Returns the first span with either selection end strictly inside it. With range 4..10, only
     * positions 5 to 9 count; 4 and 10 are edges.
     */
    private fun getNearbyAtSpan(selStart: Int, selEnd: Int): AtSpan? {
        getAtSpans()?.forEach { span ->
            span.range?.let {
                if ((selStart in (it.start + 1).until(it.end) || (selEnd in (it.start + 1).until(
                                it.end)))
                )
                    return span
            }
        }
        return null
    }

    /**
     * 删除的position：judge the whole atSpan should be deleted or not.
     */
    private fun getAtMentionSpan(selStart: Int, selEnd: Int): AtSpan? {
        // With range 4..10, a cursor at 10 or at 5 matches, but a cursor at 4 does not, because
        // start must be less than selStart.
        getAtSpans()?.forEach { span ->
            span.range?.apply {
                // The end bound is inclusive. A backspace with the cursor inside a mention or at
                // its end, just after its trailing space, removes the whole mention.
                if (start < selStart && end >= selEnd) {
                    return span
                }
            }
        }
        return null
    }

    /**
     * get at text spans in EditText
     */
    fun getAtSpans(): List<AtSpan>? {
        // Returns null when there is no text. Otherwise every span's range is refreshed in place,
        // and callers read range only after this call.
        val spans = text?.let {
            val texts = it.getSpans(0, it.length, AtSpan::class.java)
            val atSpans = texts?.toList()
            atSpans?.forEach { atSpan ->
                atSpan.range = SpanRange(it.getSpanStart(atSpan), it.getSpanEnd(atSpan))
            }
            atSpans
        }
        return spans
    }

    /**
     * Same as getAtSpans, but only for spans found in 0..selEnd. selEnd is clamped to the text
     * length so getSpans never gets a bound past the end.
     */
    private fun getAtSpans(selEnd: Int): List<AtSpan>? {
        val spans = text?.let {
            val atSpans = if (it.length < selEnd) {
                it.getSpans(0, it.length, AtSpan::class.java)?.let { texts ->
                    texts.toList()
                }
            } else {
                it.getSpans(0, selEnd, AtSpan::class.java)?.let { texts ->
                    texts.toList()
                }
            }
            atSpans?.forEach { atSpan ->
                atSpan.range = SpanRange(it.getSpanStart(atSpan), it.getSpanEnd(atSpan))
            }
            atSpans
        }
        return spans
    }

    /**
     * join list of AtId from span.
     */
    fun getAtIds(): List<String>? {
        // Returns null only when there is no text. Ids come in span order; null ids are skipped
        // and duplicates are kept.
        val atSpans = getAtSpans() ?: return null
        val ids = mutableListOf<String>()
        atSpans.forEach {
            it.id?.let { id ->
                ids.add(id)
            }
        }
        return ids
    }

    /**
     * Soft keyboards send backspace either as deleteSurroundingText(1, 0) or as a DEL key-down
     * event. Both go to onDeleteEvent first, and the normal delete runs only when it returns
     * false.
     */
    inner class AtInputConnection(target: InputConnection?, mutable: Boolean, val editText: AtEditText) : InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return if (beforeLength == 1 && afterLength == 0) {
                editText.onDeleteEvent() || super.deleteSurroundingText(beforeLength, afterLength)
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                val deleted = editText.onDeleteEvent()
                if (deleted) {
                    // The key listener hears about the event only when a mention was removed,
                    // because in that case super never receives the event.
                    onKeyListener?.onKey(editText, event.keyCode, event)
                }
                deleted || super.sendKeyEvent(event)
            } else super.sendKeyEvent(event)
        }

    }


    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        return AtInputConnection(super.onCreateInputConnection(outAttrs), true, this@AtEditText)
    }

    override fun setOnKeyListener(l: OnKeyListener?) {
        onKeyListener = l
        super.setOnKeyListener(l)
    }

    /**
     * 处理退格键，当位于@内容中时，需要删除整个@字符串
     */
    fun onDeleteEvent(): Boolean {
        // false tells the caller to do a normal delete. That covers empty text, a non-empty
        // selection and a cursor outside every mention.
        if (text.isNullOrEmpty()) {
            return false
        }
        val selStart = this.selectionStart
        val selEnd = this.selectionEnd
        if (selEnd != selStart) {
            return false
        }
        isDeleting = true
        val selectSpan = getAtMentionSpan(selStart, selEnd) ?: return false
        selectSpan.range?.apply {
            // Deletes the whole span range, including the trailing space added by addAtText.
            this@AtEditText.text?.delete(start, end)
        }
        isDeleting = false
        return true
    }

    fun addAtText(name: String, id: String, extras: Map<String, String>? = null): Boolean {
        if (editableText == null) {
            return false
        }
        var selStart = selectionStart
        SpannableString("@$name ").apply {
            setSpan(
                    if (extras != null) AtSpan(this.toString(), id, ContextCompat.getColor(context, R.color.at_bg_color), extras) else AtSpan(this.toString(), id, ContextCompat.getColor(context, R.color.at_bg_color)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // If the character before the cursor is '@', such as the one that triggered onAtInput,
            // it is removed first so only one '@' appears. With "hi @" and the cursor at 4, index
            // 3 is deleted and the mention is inserted at 3.
            if (editableText.isNotEmpty() && selStart in 1..editableText.length) {
                val temp = editableText.subSequence(selStart - 1, selStart)
                //当前是@直接替换，避免两个@字符
                if (TextUtils.equals(temp, "@")) {
                    text?.delete(selStart - 1, selStart)
                    selStart -= 1
                }
            }
            text?.insert(selStart, this)
            return true
        }
    }

    /**
     * 添加emoji标签
     */
    fun addEmojiText(emojiText: String): Boolean {
        if (editableText == null) {
            return false
        }
        val selStart = selectionStart
        val atSpannable = SpannableString(emojiText)
        // Returns false for a name that emojisByName does not know.
        val entry = EmojiManager.emojisByName[emojiText]
        entry ?: return false
        // An image span is attached only when entry.width is positive. entry.height is passed as
        // the drawable resource, and the line height is the icon height. A 72x64 drawable with a
        // line height of 48 gets a width of 54. Otherwise plain text is inserted.
        if (entry.width > 0) {
            val size = lineHeight
            val drawable = resources.getDrawable(entry.height)
            drawable.setBounds(0, 0,
                    (size * ((drawable.intrinsicWidth + 0.0f) / drawable.intrinsicHeight) + 0.5f).toInt(),
                    size)
            val span = EmojiImageSpan(drawable)
            atSpannable.setSpan(span, 0, atSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Inserts at selectionStart; any selected text is left in place.
        text?.insert(selStart, atSpannable)
        return true
    }

    /**
     * 移除指定uid的@文本
     */
    fun removeAtText(uid: String?): Boolean {
        // Returns false for a null or empty uid, or when there are no mentions. Otherwise it
        // returns true, even when no span matched.
        if (uid.isNullOrEmpty()) {
            return false
        }
        val atSpans = getAtSpans()
        if (atSpans.isNullOrEmpty()) {
            return false
        }
        // Deletes matching ranges from last to first, so the earlier ranges, read before any
        // deletion, stay valid. With ranges 2..8 and 12..18, 12..18 is deleted first.
        atSpans.asSequence()
                .filter { it.id.equals(uid) }
                .map { it.range }
                .filterNotNull()
                .toList()
                .reversed()
                .forEach {
                    text?.delete(it.start, it.end)
                }
        return true
    }

    fun onHeightChange() {
        heightChangeListener?.invoke()
    }

    interface OnAtInputListener {
        fun onAtInput()
    }
}
