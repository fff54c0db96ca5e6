/*
 * A phone-number EditText that keeps its digits split into groups by spaces as the user types. It
 * caps the digit count and keeps the cursor in place while it reformats. The grouping comes from a
 * PatternIndex built from a regex. mPaddingWatcher reacts to each edit: it trims or regroups the
 * text, then tells an optional PatternListener whether the number is complete. Cursor positions
 * are turned into space-free offsets before setText and mapped back into the regrouped text
 * afterwards, because setText resets the selection.
 */
package com.zalvolia.android.ecp.login.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.login.pattern.PatternIndex
import app.login.pattern.PatternListener
import java.util.regex.Pattern

class PhoneDivideEditText : AppCompatEditText {
    /**
     * Holds the grouping in force. While it is null, the padding watcher does nothing and
     * isContentValid only asks for non-empty text.
     */
    private var pattern: PatternIndex? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var inputListener: PatternListener? = null

    private fun init() {
        // The watcher is registered before setDivideStyle runs, so the initial regroup there
        // triggers the same watcher.
        addTextChangedListener(mPaddingWatcher)
        setCompleteButton()
        // Applies the default grouping of three, four and four digits.
        setDivideStyle("(\\d{3})(\\d{4})(\\d{4})")
    }

    private val mPaddingWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (pattern != null) {
                if (pattern?.pattenLength != 0) {
                    // pattenLength is used as the most non-space characters the field may hold.
                    val maxfilterLength = pattern!!.pattenLength
                    if (excludeBlankLength(charSequence) > maxfilterLength) {
                        // Too many characters, for example from a paste: all whitespace is
                        // stripped, the text is cut to the limit, regrouped, and the cursor is
                        // moved to the end.
                        var phoneNum = replaceBlank(charSequence.toString())
                        if (phoneNum.length > maxfilterLength) {
                            phoneNum = phoneNum.substring(0, maxfilterLength)
                        }
                        phoneNum = getDividePhoneNum(phoneNum).toString()
                        // setText re-enters onTextChanged with exactly the limit, so the
                        // completion callback fires from that nested call.
                        setText(phoneNum)
                        setSelection(phoneNum.length)
                    } else if (excludeBlankLength(charSequence) == maxfilterLength) {
                        // Completion is reported only once the text already matches its grouped
                        // form. Ungrouped text is regrouped first by the next line, and its nested
                        // callback then reports completion.
                        if (getDividePhoneNum(charSequence).toString() == charSequence.toString()) {
                            inputListener?.onInputComplete(replaceBlank(charSequence.toString()))
                        }
                        dividePhoneNum(charSequence, selectionStart, selectionEnd)
                    } else {
                        // Below the limit the listener hears incomplete on every edit, including
                        // repeats.
                        inputListener?.onInputIncomplete()
                        dividePhoneNum(charSequence, selectionStart, selectionEnd)
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private val mOverWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (pattern != null && charSequence.length <= pattern!!.pattenLength) {
                removeTextChangedListener(this)
                dividePhoneNum(charSequence, selectionStart, selectionEnd)
                addTextChangedListener(mPaddingWatcher)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * 自动分割,保留光标位置
     */
    private fun dividePhoneNum(str: CharSequence, start: Int, end: Int) {
        // Regroups str and rewrites the field only when the grouping changed. When that setText
        // re-enters the watcher, the text is already grouped, so nothing is rewritten again and
        // the recursion ends.
        val temp = getDividePhoneNum(str)
        var isNeedBackSpace = false
        // Text that is empty or holds only whitespace after grouping is left untouched.
        if (!TextUtils.isEmpty(temp.toString().trim { it <= ' ' })) {
            isNeedBackSpace = true
        }
        if (isNeedBackSpace) {
            if (temp.toString() != str.toString()) {
                setText(temp.toString())
                // The cursor is first counted in non-space characters of the old text, then placed
                // after that many of them in the new text. So it stays after the same digit even
                // when spaces move.
                var realStart = realSelectionToRawSelection(str, start)
                realStart = rawSelectionToRealSelection(temp, realStart)
                // A collapsed selection sets only the cursor; a range is mapped at both ends.
                if (start >= end) {
                    setSelection(realStart)
                } else {
                    var realEnd = realSelectionToRawSelection(str, end)
                    realEnd = rawSelectionToRealSelection(temp, realEnd)
                    setSelection(realStart, realEnd)
                }
            }
        }
    }

    /**
     * The number with all whitespace removed, as used by isContentValid.
     */
    val phoneText: String
        get() {
            return replaceBlank(text.toString())
        }

    private fun setCompleteButton(){
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * 设置分割样式
     */
    private fun setDivideStyle(repl: String) {
        // An empty style turns grouping off and strips the existing spaces.
        if (TextUtils.isEmpty(repl)) {
            pattern = null
            removeBlank(text)
        } else {
            pattern = PatternIndex(repl)
            //防止重复调用导致间距叠加
            if (text.toString().length > pattern!!.pattenLength) {
                removeBlank(text)
            } else {
                dividePhoneNum(replaceBlank(text.toString()), selectionStart, selectionEnd)
            }
        }
    }

    /**
     * 去除空格
     */
    private fun removeBlank(str: CharSequence?) {
        if (str == null || str.isEmpty()) {
            return
        }
        val sb = StringBuilder()
        for (i in str.indices) {
            if (str[i] != ' ') {
                sb.append(str[i])
            }
        }
        val temp = sb.toString()
        val isNeedBackSpace = !TextUtils.isEmpty(temp.trim { it <= ' ' })
        if (isNeedBackSpace) {
            if (temp != str.toString()) {
                // The selection is read before setText, which resets it. The cleaned text has no
                // spaces, so space-free offsets are valid positions in it directly.
                val realStart = realSelectionToRawSelection(str, selectionStart)
                val realEnd = realSelectionToRawSelection(str, selectionEnd)
                setText(temp)
                setSelection(realStart, realEnd)
            }
        }
    }


    /**
     * 去除所有空格
     */
    private fun replaceBlank(src: String?): String {
        if (src == null) {
            return ""
        }
        // Removes every whitespace character. The empty-match alternative deletes nothing on its
        // own.
        val pattern = Pattern.compile("\\s*|\t|\r|\n")
        val matcher = pattern.matcher(src)
        return matcher.replaceAll("")
    }

    /**
     * 计算不带分割空格的电话号码长度
     */
    private fun excludeBlankLength(charSequence: CharSequence): Int {
        var n = 0
        if (TextUtils.isEmpty(charSequence)) return n
        for (i in charSequence.indices) {
            if (charSequence[i] != ' ') {
                n++
            }
        }
        return n
    }

    /**
     * 输出分割后的字符串
     */
    private fun getDividePhoneNum(charSequence: CharSequence?): CharSequence {
        var phoneNumReal = ""
        if (charSequence == null || charSequence.isEmpty()) {
            return phoneNumReal
        } else {
            val listIndex = pattern?.listIndex ?: emptyList()
            // The last entry of listIndex is left out, so no space is added after the final group.
            // Example: with a subList of [3, 8], input "12345" gives "123 45". When "4" is
            // appended the length reaches 4, which equals 3+1, so a space is inserted at index 3.
            val subList = listIndex.subList(0, listIndex.size - 1)
            StringBuilder().apply {
                for (index in charSequence.indices) {
                    //过滤已经设置的间距
                    if (charSequence[index] != ' ' || !subList.contains(index)) {
                        append(charSequence[index])
                        //防止输入时根据光标位置无分割，最后根据subList进行统一
                        if (this[this.length - 1] != ' ') {
                            subList.forEach { spaceIndex ->
                                if (this.length == spaceIndex + 1) {
                                    insert(this.length - 1, ' ')
                                }
                            }
                        }
                        //取出可能输入的空格
                        if (this[this.length - 1] == ' ') {
                            deleteCharAt(this.length - 1)
                        }
                    }
                }
                phoneNumReal = toString()
            }
        }
        return phoneNumReal
    }

    /**
     * 光标具体位置转化为排除空格后的实际位置
     */
    private fun realSelectionToRawSelection(lineText: CharSequence, selection: Int): Int {
        // A negative selection is treated as the end of the text.
        if (selection < 0) {
            return lineText.length
        }
        var n = 0
        for (i in lineText.indices) {
            // Example: in "123 45" with selection 5, the characters '1', '2', '3' and '4' are
            // counted and the space is skipped, so the result is 4.
            if (i >= selection) {
                break
            }
            if (lineText[i] != ' ') {
                n++
            }
        }
        return n
    }

    /**
     * 排除空格后的位置转化为光标具体位置
     */
    private fun rawSelectionToRealSelection(lineText: CharSequence, rawSelection: Int): Int {
        if (rawSelection < 0) {
            return lineText.length
        }
        // Offset 0 maps to the very start rather than after the first digit.
        if (rawSelection == 0) {
            return 0
        }
        var n = 0
        for (i in lineText.indices) {
            if (lineText[i] == ' ') {
                continue
            }
            // Example: in "123 45" with rawSelection 4, the fourth non-space character '4' is at
            // index 4, so the result is 5. An offset past every digit falls back to the text
            // length.
            if (n + 1 == rawSelection) {
                return i + 1
            } else {
                n++
            }
        }
        return lineText.length
    }

    fun setOnInputCompleteListener(listener: PatternListener?) {
        inputListener = listener
    }

    fun isContentValid(): Boolean {
        return if (pattern != null && pattern?.pattenLength != 0) {
            // Valid only when the stripped number is exactly pattenLength long; shorter or longer
            // text fails.
            phoneText.length == pattern!!.pattenLength
        } else {
            phoneText.isNotEmpty()
        }
    }
}
