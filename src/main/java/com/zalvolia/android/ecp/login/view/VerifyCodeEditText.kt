/*
 * Builds a numeric verification-code input from one hidden EditText and a row of CodeView boxes
 * that mirror its characters. initStyle must run first: it sets the box count, creates the
 * transparent, zero-text-size EditText filling this layout, then lays the LinearLayout of boxes
 * over it. Every text change goes through the TextWatcher, which refreshes the boxes via initData,
 * cuts input longer than the box count, and notifies the change, finish and process listeners. The
 * IME Done action reports completion separately. pwdlength, mCodeViews and editText are state
 * shared by initData, showCursor, clearText and setError, which all index boxes by position.
 */
package com.zalvolia.android.ecp.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.statusbar.KeyboardUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale

/**
 * dp 转 px
 */
private val Int.dp2px: Int
    get() {
        // Converts dp to px as density × dp × getScale(), rounded by adding 0.5 before truncating;
        // e.g. density 2, scale 1 and 10 dp give 20.5, so 20 px.
        val scale = getScale()
        val density = AppConfigDelegate.getContext().resources.displayMetrics.density
        return (density * this * scale + 0.5f).toInt()
    }

/**
 * The constructors create no children: editText, linearLayout and mCodeViews stay null, and
 * nothing is shown, until initStyle runs.
 */
class VerifyCodeEditText : RelativeLayout {

    interface OnInputProcessListener {
        fun onInputProcess(input: String)
    }

    interface OnInputCompleteListener {
        fun onInputComplete(input: String)
    }

    interface OnTextChangeListener {
        fun onTextChange(input: String)
    }

    interface OnKeyboardWillShowListener {
        fun onKeyboardWillShow()
    }

    /**
     * Receives the trimmed text when the untrimmed text length equals the box count.
     */
    interface OnTextFinishListener {
        fun onTextFinished(input: String)
    }

    private var mOnInputProcessListener: OnInputProcessListener? = null
    private var onInputCompleteListener: OnInputCompleteListener? = null
    private var onKeyboardWillShowListener: OnKeyboardWillShowListener? = null
    private var onTextChangeListener: OnTextChangeListener? = null
    private var onTextFinishListener: OnTextFinishListener? = null

    /**
     * Number of boxes; initStyle overwrites it from Style.pwdLength, and every index loop over
     * mCodeViews relies on it matching that array's size.
     */
    private var pwdlength = 4

    /**
     * Created with pwdlength slots in initShowInput; while null, initData and loseFocus treat it
     * as nothing to update.
     */
    private var mCodeViews: Array<CodeView?>? = null

    private var linearLayout: LinearLayout? = null

    private var editText: EditText? = null

    companion object {
        private const val SPLIT_LINE_WIDTH = 10
        private const val SPLIT_LINE_HEIGHT = 2
    }

    /**
     * splitLineSpacing is in dp and becomes the width of the transparent gap between boxes;
     * pwdLength sets the box count.
     */
    class Style {
        var focusColor = Color.rgb(51, 119, 255)
        var bordered = false
        var textGravity = Gravity.CENTER
        var textColor = Color.rgb(20, 31, 51)
        var normalColor = Color.rgb(237, 237, 240)
        var selectedColor = Color.rgb(51, 119, 255)
        var errorColor = Color.rgb(255, 91, 76)
        var splitLineSpacing = 0// dp
        var splitLineWidth = SPLIT_LINE_WIDTH
        var pwdLength = 4
        var textSize = 18
    }

    constructor(context: Context) : this(context, null)

    constructor(
            context: Context,
            set: AttributeSet?
    ) : this(context, set, 0)

    constructor(
            context: Context,
            set: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, set, defStyleAttr)

    /**
     * 添加分割线
     */
    private fun addSplitLine(style: Style) {
        // Appends a 10×2 dp line centred vertically, then a transparent spacer splitLineSpacing dp
        // wide, so each call adds two children to the row.
        val view = View(context)
        val params = LinearLayout.LayoutParams(
                SPLIT_LINE_WIDTH.dp2px,
                SPLIT_LINE_HEIGHT.dp2px
        )
        params.gravity = Gravity.CENTER_VERTICAL
        linearLayout!!.addView(view, params)

        val lineSpacing = style.splitLineSpacing.dp2px
        val lineSpacingParam = LinearLayout.LayoutParams(
                lineSpacing,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        val spacer = View(context)
        spacer.setBackgroundColor(Color.TRANSPARENT)
        linearLayout!!.addView(spacer, lineSpacingParam)
    }

    /**
     * 初始化输入框
     *
     * @param bgColor 背景色
     * @param inputType 输入类型
     */
    private fun initEdit(bgColor: Int, inputType: Int) {
        // This field receives all typing; a transparent background and zero text size keep its own
        // text from showing, while the box row shows the characters.
        val edittext = EditText(context)
        edittext.id = R.id.login_input_verify_code_edit_text
        try {
            // Sets TextView's private cursor drawable field through reflection; if the field is
            // missing or inaccessible, the stack trace is printed and setup continues.
            val cursorField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorField.isAccessible = true
            cursorField[edittext] = R.drawable.drawable_color_cursor
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        edittext.isCursorVisible = false
        edittext.setBackgroundColor(bgColor)
        edittext.setTextSize(0F)
        edittext.inputType = inputType
        edittext.imeOptions = EditorInfo.IME_ACTION_DONE
        edittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    val editable = edittext.text
                    Selection.setSelection(editable, editable.length)
                }

                override fun afterTextChanged(s: Editable) {
                    // Refreshes the boxes before any truncation; initData reads only the first
                    // pwdlength characters, so an overlong value already displays cut to size.
                    initData(s)

                    // Trims characters at or below a space, so surrounding whitespace does not
                    // count toward the limit.
                    val sb = StringBuilder(s.toString().trim { it <= ' ' })
                    val str = sb.toString()
                    //检测输入后的长度，如果超过限制，则按照限制位数来截取
                    val length = str.length
                    // setText re-enters this watcher with the shortened text, and that nested pass
                    // fires the listeners; returning here keeps them from seeing the overlong
                    // value. E.g. with 4 boxes, pasting "123456" becomes "1234", and the nested
                    // pass reports onTextChange and onTextFinished with "1234".
                    if (length > pwdlength) {
                        val truncated = str.substring(0, pwdlength)
                        edittext.setText(truncated)
                        return
                    }
                    onTextChangeListener?.onTextChange(str)
                    if (s.length == pwdlength) {
                        onTextFinishListener?.onTextFinished(str)
                    }
                    mOnInputProcessListener?.onInputProcess(s.toString().trim { it <= ' ' })
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
        )
        // Done reports the raw, untrimmed text at any length and consumes the event; other actions
        // return false for default handling.
        edittext.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onInputCompleteListener?.onInputComplete(v.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // Returning false lets the default long-press handling run after the cursor is shown.
        edittext.setOnLongClickListener {
            edittext.isCursorVisible = true
            false
        }
        // A tap counts as the keyboard about to open and hides the cursor again.
        edittext.setOnClickListener {
            onKeyboardWillShowListener?.onKeyboardWillShow()
            edittext.isCursorVisible = false
        }
        // Gaining focus refreshes the boxes through loseFocus's initData branch; losing it calls
        // loseFocus on every box.
        edittext.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                onKeyboardWillShowListener?.onKeyboardWillShow()
            }
            loseFocus(hasFocus)
        }
        editText = edittext
        // Added before the box row, so the row added later in initShowInput is drawn above it.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(editText, params)
    }

    /**
     * 初始化
     */
    private fun initShowInput(style: Style) {
        /*创建布局*/
        val ll = LinearLayout(context)
        ll.setBackgroundColor(Color.TRANSPARENT)
        // The row is fixed at 44 dp; onMeasure later forces this whole view to the first box's
        // measured height.
        ll.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 44.dp2px)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.clipChildren = false
        linearLayout = ll
        addView(linearLayout)

        /*创建焦点style*/
        mCodeViews = arrayOfNulls(pwdlength)

        val codeStyle = CodeView.Config()
        codeStyle.focusColor = style.focusColor
        codeStyle.bordered = style.bordered
        codeStyle.enabled = true
        codeStyle.textGravity =
                style.textGravity
        codeStyle.textColor = style.textColor
        codeStyle.textSize = style.textSize

        val params = LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
        )
        // Zero width with weight 1 splits the space left after the fixed-width spacers equally
        // among the boxes.
        params.weight = 1.0f
        params.gravity = Gravity.CENTER
        val lineSpacing = style.splitLineSpacing.dp2px
        val lineSpacingParam = LinearLayout.LayoutParams(
                lineSpacing,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        /*循环创建CodeView，并设置进去*/

        if (mCodeViews != null && mCodeViews!!.isNotEmpty()) {
            for (i in mCodeViews!!.indices) {
                mCodeViews!![i] = CodeView(context)
                mCodeViews!![i]?.initCodeView(codeStyle)
                linearLayout?.addView(mCodeViews!![i], params)
                // A spacer follows every box except the last, so n boxes get n−1 gaps; 4 boxes
                // give the row 7 children.
                if (i < mCodeViews!!.size - 1) {
                    val spacer = View(context)
                    spacer.setBackgroundColor(Color.TRANSPARENT)
                    linearLayout?.addView(spacer, lineSpacingParam)
                }
            }
        }
        // Needs initEdit to have run; syncs the boxes with any text already present and selects
        // the next empty box.
        initData(editText!!.text)
        setEditTextCursor()
    }

    /**
     * 焦点变化时更新各 CodeView 的显示
     *
     * @param hasFocus
     */
    private fun loseFocus(hasFocus: Boolean) {
        if (hasFocus && editText != null) {
            initData(editText!!.text)
            return
        }
        if (mCodeViews != null && mCodeViews!!.isNotEmpty()) {
            for (mCodeView in mCodeViews!!) {
                mCodeView?.loseFocus()
            }
        }
    }

    /** 以第一个 CodeView 的宽度设置输入框的左内边距 */
    private fun setEditTextCursor() {
        editText?.run {
            // Posting defers the read until after layout, when the first box has a width; the left
            // padding falls back to 0 if that box is null.
            post {
                if (mCodeViews == null || mCodeViews!!.isEmpty()) {
                    return@post
                }

                editText?.setPadding(mCodeViews!![0]?.width ?: 0, 0, 0, 0)
            }
        }
    }

    /**
     * 显示Cursor
     */
    private fun showCursor() {
        // Targets the box after the last character, clamped to the last box: with 4 boxes, 2
        // characters give index 2 and 4 characters give index 3.
        var index = editText?.text?.length ?: 0
        if (index >= pwdlength) index = pwdlength - 1

        mCodeViews?.let {
            it[index]?.showCursor()
        }
    }

    /**
     * 删除text
     */
    fun clearText() {
        // setText fires the watcher, whose initData call already clears the boxes; the loop below
        // repeats that reset directly.
        editText?.setText("")

        if (mCodeViews != null && mCodeViews!!.isNotEmpty()) {
            for (i in 0..mCodeViews!!.size - 1) {
                mCodeViews!![i]?.deleteText()
                if (0 == i) {
                    mCodeViews!![i]?.setSelected()
                }
            }
        }
    }

    /**
     * 获取输入的验证码文本
     */
    fun getVerifyCodeText(): String {
        // Yields an empty string before initStyle, while editText is null.
        return editText?.text?.toString()?.trim { it <= ' ' } ?: ""
    }

    /**
     * 初始化Data
     */
    fun initData(s: Editable) {

        if (mCodeViews == null) {
            return
        }

        // Boxes before the text length get its characters, the box at the length is selected, and
        // later boxes are emptied; e.g. with 4 boxes and "12", boxes 0 and 1 show 1 and 2, box 2
        // is selected and box 3 cleared. When the text fills every box, none is selected.
        if (s.isNotEmpty()) {
            val length = s.length
            val listLength = pwdlength
            if (listLength <= 0) {
                return
            }
            for (m in 0..pwdlength - 1) {
                if (m < length) {
                    val value = s.elementAt(m)
                    mCodeViews!![m]?.setText(value.toString())
                } else if (m == length) {
                    mCodeViews!![m]?.setSelected()
                } else {
                    mCodeViews!![m]?.deleteText()
                }
            }
        } else {

            val listLength = pwdlength
            if (listLength <= 0) {
                return
            }
            // Empty text clears every box and selects the first.
            for (m in 0..pwdlength - 1) {
                mCodeViews!![m]?.deleteText()
                if (0 == m) {
                    mCodeViews!![m]?.setSelected()
                }
            }
        }
    }

    /**
     * 初始化样式
     */
    fun initStyle(style: Style) {
        // Order matters: pwdlength must be set before initShowInput sizes mCodeViews, and initEdit
        // must run before it because initShowInput reads editText!!.
        pwdlength = style.pwdLength
        initEdit(Color.TRANSPARENT, InputType.TYPE_CLASS_NUMBER)
        initShowInput(style)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Until the first box is measured its height is 0 and the parent's spec is kept;
        // afterwards the height is forced exactly, e.g. a 120 px box makes this view 120 px tall.
        val firstChildHeight = if (mCodeViews != null && mCodeViews!!.isNotEmpty()) {
            mCodeViews!![0]?.measuredHeight ?: 0
        } else {
            0
        }
        super.onMeasure(
            widthMeasureSpec,
            if (firstChildHeight > 0) {
                MeasureSpec.makeMeasureSpec(
                    firstChildHeight,
                    MeasureSpec.EXACTLY
                )
            } else {
                heightMeasureSpec
            }
        )
    }

    /**
     * 删除完成监听
     */
    fun removeOnInputCompleteListener() {
        onInputCompleteListener = null
    }

    /**
     * 请求输入焦点
     */
    fun requestInputFocus() {
        // Makes the field focusable again, focuses it, and opens the keyboard through
        // KeyboardUtils 500 ms later.
        editText?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            postDelayed({ KeyboardUtils.showKeyboard(context, this) }, 500)
        }
    }

    /**
     * 显示错误状态
     */
    fun setError() {
        // Clearing the text first runs the watcher's initData reset; each box then gets setError,
        // and showCursor targets box 0 because the text is now empty.
        editText?.setText("")
        mCodeViews?.run {
            for (i in indices) {
                if (mCodeViews!![i] != null) {
                    mCodeViews!![i]!!.setError()
                }
                showCursor()
            }
        }
    }

    override fun setOnCreateContextMenuListener(l: OnCreateContextMenuListener?) {
        super.setOnCreateContextMenuListener(l)
    }

    /**
     * Passing null removes the listener; each slot holds one listener, so a later call replaces
     * the earlier one.
     */
    fun setOnInputCompleteListener(onInputCompleteListener: OnInputCompleteListener?) {
        this.onInputCompleteListener = onInputCompleteListener
    }

    fun setOnInputProcessListener(mOnInputProcessListener: OnInputProcessListener?) {
        this.mOnInputProcessListener = mOnInputProcessListener
    }

    fun setOnKeyboardWillShowListener(onKeyboardWillShowListener: OnKeyboardWillShowListener?) {
        this.onKeyboardWillShowListener = onKeyboardWillShowListener
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener?) {
        this.onTextChangeListener = onTextChangeListener
    }

    fun setOnTextFinishListener(onTextFinishListener: OnTextFinishListener?) {
        this.onTextFinishListener = onTextFinishListener
    }
}
