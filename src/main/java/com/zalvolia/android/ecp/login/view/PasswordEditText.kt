/*
 * Builds a password input row in code: a RelativeLayout with a rounded GradientDrawable
 * background, holding a horizontal LinearLayout with an EditText, a clear icon and a show-password
 * CheckBox. initView must run first, because it creates the children and stores the Parameters
 * that later calls read, several of them through !!. Text edits, focus changes, clicks and the IME
 * done key are passed on to the optional listeners held in fields. Focus changes also start a
 * stroke-color animation, and these animators are kept so destroy() can cancel them. Most methods
 * first call PatchProxy.proxy with their own id and return early when the result isSupported.
 */
package com.zalvolia.android.ecp.login.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.statusbar.KeyboardUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.getScale

/**
 * The constructor keeps the Context as mContext, which initView uses to create the child views.
 * The view has no content until initView is called.
 */
class PasswordEditText @JvmOverloads constructor(
  private val mContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

  // 输入框
  private var mEditText: EditText? = null
  // 清空密码图标
  private var mImageView: ImageView? = null
  // 是否展示密码
  private var mCheckBox: CheckBox? = null
  /**
   * Set by initView. reset and setError return early while it is null, while
   * doDividerBgTransAnimator dereferences it with !!.
   */
  private var mParameters: Parameters? = null

  // 背景
  private val gd = inputDrawable
  /**
   * Collects each stroke animator started on a focus change. Entries are not removed, so destroy()
   * can cancel whichever ones are still running.
   */
  private val animatorList = mutableListOf<ValueAnimator>()

  private var mOnKeyboardDetectorListener: KeyboardDetectorListener? = null

  private var mTextChangeListener: TextChangeListener? = null

  private var mKeyboardWillOpenListener: KeyboardWillOpenListener? = null

  private var mOnInputCompleteListener: InputCompleteListener? = null

  /**
   * Called after the built-in focus handling, with the EditText and its new focus state.
   */
  private var focusListener: ((View, Boolean) -> Unit)? = null

  /**
   * Rebuilds the whole content: removeAllViews drops the children from any earlier call, so
   * calling it again with new Parameters replaces the EditText, icon and CheckBox along with their
   * listeners.
   */
  fun initView(mParameters: Parameters) {
    if (PatchProxy.proxy(arrayOf(mParameters), this, changeQuickRedirect, false, 11720).isSupported) {
      return
    }
    background = gd
    removeAllViews()
    this.mParameters = mParameters
    val layout = LinearLayout(mContext)
    layout.orientation = LinearLayout.HORIZONTAL
    val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    layout.id = R.id.login_pw_text_id
    addView(layout, layoutParams)

    //EditText
    val editLilLp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
    editLilLp.weight = 1f
    // Raw pixels, unlike the icon and CheckBox paddings below, which are scaled by density.
    editLilLp.leftMargin = 24
    mEditText = EditText(mContext).apply lit@ {
      id = R.id.login_input_pass_word_edit_text
      // 光标
      isCursorVisible = true
      // The Int size goes through setTextSize(float), so it is read as sp.
      textSize = mParameters.textSize.toFloat()
      setTextColor(mParameters.textColor)
      setHintTextColor(mParameters.hintTextColor)
      hint = mParameters.hintText
      // Text class plus the password variation masks input with dots at first. The CheckBox swaps
      // the transformation method later.
      inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      setBackgroundColor(Color.TRANSPARENT)
      imeOptions = EditorInfo.IME_ACTION_DONE
      layout.addView(this, editLilLp)
      // Android 10 及以上直接设置光标样式，以下通过反射设置
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setTextCursorDrawable(R.drawable.drawable_color_cursor)
      } else {
        // Before Android 10 there is no public setter, so the cursor resource field of TextView is
        // written directly. If the field is missing or not accessible, the error is only printed
        // and the default cursor stays.
        try {
          val reflectorTextViewClass = TextView::class.java
          val field = reflectorTextViewClass.getDeclaredField("mCursorDrawableRes")
          field.isAccessible = true
          field.set(this, R.drawable.drawable_color_cursor)
        } catch (e: NoSuchFieldException) {
          e.printStackTrace()
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        }
      }
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
          if (PatchProxy.proxy(arrayOf(s), this, null, false, 11714).isSupported) {
            return
          }
          // Any edit restores the normal text color, which undoes the transparent text set by
          // setError.
          change2Input()
          // The clear icon is visible only while the field holds text: typing one character makes
          // it VISIBLE, and deleting that character makes it GONE again.
          mImageView!!.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
          mTextChangeListener?.onTextChange(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
          s: CharSequence,
          start: Int,
          before: Int,
          count: Int
        ) {
        }
      })
      setOnFocusChangeListener { view, hasFocus ->
        if (PatchProxy.proxy(arrayOf(this@PasswordEditText, view, (if (hasFocus) 1 else 0).toByte()), null,
            changeQuickRedirect, true, 11729).isSupported) {
          return@setOnFocusChangeListener
        }
        // The will-open callback fires only when focus is gained. The stroke animation and the
        // external focus listener run on both gain and loss.
        mKeyboardWillOpenListener?.let {
          if (hasFocus) {
            it.onKeyboardWillOpen()
          }
        }
        doDividerBgTransAnimator(hasFocus)
        focusListener?.invoke(view, hasFocus)
      }
      // A tap on a field that already has focus causes no focus change, so the click also reports
      // that the keyboard will open.
      setOnClickListener {
        if (PatchProxy.proxy(arrayOf(this@PasswordEditText, it), null, changeQuickRedirect, true, 11722).isSupported) {
          return@setOnClickListener
        }
        mKeyboardWillOpenListener?.onKeyboardWillOpen()
      }
      // 这块是应对软键盘上的完成按钮
      setOnEditorActionListener { textView, i, event ->
        val result = PatchProxy.proxy(arrayOf<Any?>(this@PasswordEditText, textView, i, event), null,
          changeQuickRedirect, true, 11724)
        // When the patch handles the action, its Boolean result is returned as the consumed flag.
        if (result.isSupported) {
          return@setOnEditorActionListener result.result as Boolean
        }
        // Returns true (consumed) only for the done action when a listener is set; that listener
        // receives the current text. Otherwise false leaves the IME action to the default
        // handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
          mOnInputCompleteListener?.let {
            it.onInputComplete(textView.text.toString())
            return@setOnEditorActionListener true
          }
        }
        false
      }
    }
    // ImageView
    val iconLLlp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
    iconLLlp.gravity = Gravity.CENTER_VERTICAL
    mImageView = ImageView(context).apply {

      setImageDrawable(resources.getDrawable(R.drawable.ic_close_gray))
      // Converts dp to pixels with rounding. With density 2 and scale 1, the left side is
      // 2*4*1+0.5=8.5, truncated to 8 px, and the right side is 40.5, truncated to 40 px.
      setPadding(
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 4 * getScale() + 0.5f).toInt(), 0,
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 20 * getScale() + 0.5f).toInt(), 0
      )
      scaleType = ImageView.ScaleType.CENTER
      // Clearing the text also fires afterTextChanged, which hides the icon. Focus is requested
      // again so the user can type straight away.
      setOnClickListener {
        if (PatchProxy.proxy(arrayOf(this@PasswordEditText, this, it), null, changeQuickRedirect, true, 11730).isSupported) {
          return@setOnClickListener
        }
        mEditText?.setText("")
        mEditText?.requestFocus()
        visibility = GONE
      }
      // Starts hidden because the field starts empty.
      visibility = GONE
      layout.addView(this, iconLLlp)
    }

    // CheckBox
    val checkLlp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
    checkLlp.gravity = Gravity.CENTER_VERTICAL
    mCheckBox = CheckBox(mContext).apply lt@ {
      isChecked = false
      buttonDrawable = resources.getDrawable(R.drawable.login_preview_cb_bg)
      setPadding(
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 2f * getScale() + 0.5f).toInt(), 0,
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 12f * getScale() + 0.5f).toInt(), 0
      )
      setOnCheckedChangeListener { button, isChecked ->
        if (PatchProxy.proxy(arrayOf<Any?>(this@PasswordEditText, this@lt, button, (if (isChecked) 1 else 0).toByte()),
            null, changeQuickRedirect, true, 11718).isSupported
        ) {
          return@setOnCheckedChangeListener
        }
        // Checked shows plain characters; unchecked masks them again.
        if (isChecked) {
          mEditText!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
          mEditText!!.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Inside this apply block the receiver is the CheckBox, so it is the CheckBox that
        // requests focus here.
        requestFocus()
        // Puts the caret after the last character once the transformation has changed; for
        // example, a 6-character password leaves it at index 6.
        mEditText!!.setSelection(mEditText!!.text.length)
      }
      layout.addView(this, checkLlp)
      setStroken(gd, mParameters.normalStrokeColor)
    }
  }

  private fun setStroken(drawable: GradientDrawable?, strokeColor: Int) { }

  /**
   * Called from afterTextChanged. It does nothing until initView has stored Parameters.
   */
  private fun change2Input() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11733).isSupported) {
      return
    }
    mParameters?.let {
      mEditText?.setTextColor(it.textColor)
      setStroken(gd, it.focusStrokeColor)
    }
  }

  private fun doDividerBgTransAnimator(showInput: Boolean) {
    if (PatchProxy.proxy(arrayOf((if (showInput) 1 else 0).toByte()), this, changeQuickRedirect, false, 11723).isSupported) {
      return
    }
    // Gaining focus animates from the normal to the focus stroke color; losing focus animates
    // back.
    val leftStroke = if (showInput) mParameters!!.normalStrokeColor else mParameters!!.focusStrokeColor
    val rightStroke = if (showInput) mParameters!!.focusStrokeColor else mParameters!!.normalStrokeColor
    // Runs only when the background is a GradientDrawable, which holds once initView has set gd.
    background?.takeIf { it is GradientDrawable }?.run {
      val animator = ValueAnimator.ofInt(leftStroke, rightStroke).setDuration(ANIMATION_DURATION.toLong())
      animator.addUpdateListener { valueAnimator: ValueAnimator ->
        if (PatchProxy.proxy(arrayOf(valueAnimator), null, changeQuickRedirect, true, 11727).isSupported) {
          return@addUpdateListener
        }
        val color = valueAnimator.animatedValue as Int
      }
      animator.interpolator = PathInterpolator(0.32f, 0.94f, 0.6f, 1f)
      // ArgbEvaluator blends the two ints channel by channel as ARGB colors, whereas ofInt alone
      // would interpolate the packed integers as plain numbers.
      animator.setEvaluator(ArgbEvaluator())
      animator.start()
      animatorList.add(animator)
    }
  }

  /**
   * Builds a new drawable on every read; the view reads it once into gd. The corner radius is 6 dp
   * scaled and kept as a float, so density 3 and scale 1 give 18.5 px.
   */
  private val inputDrawable: GradientDrawable
    get() {
      val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11715)
      if (result.isSupported) {
        return result.result as GradientDrawable
      }
      val drawable = GradientDrawable()
      drawable.setColor(getColor(R.color.ecp_common_fill_1))
      val scale = getScale()
      drawable.cornerRadius = AppConfigDelegate.getContext().resources.displayMetrics.density * 6f * scale + 0.5f
      return drawable
    }

  fun setKeyboardWillOpenListener(keyboardWillOpenListener: KeyboardWillOpenListener?) {
    mKeyboardWillOpenListener = keyboardWillOpenListener
  }

  fun setFocusChangeListener(focusListener: (View, Boolean) -> Unit) {
    this.focusListener = focusListener
  }

  fun setTextChangeListener(textChangeListener: TextChangeListener?) {
    mTextChangeListener = textChangeListener
  }

  fun setOnInputCompleteListener(inputCompleteListener: InputCompleteListener?) {
    mOnInputCompleteListener = inputCompleteListener
  }

  /**
   * Empties the field and restores the normal text color. It does nothing before initView.
   */
  fun reset() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11731).isSupported) {
      return
    }
    mParameters ?: return
    mEditText?.setText("")
    mEditText?.setTextColor(mParameters!!.textColor)
    setStroken(gd, mParameters!!.normalStrokeColor)
  }

  /**
   * Makes the field focusable again, since setPwdInputEnable(false) turns that off. It then waits
   * 500 ms before asking KeyboardUtils to show the keyboard.
   */
  fun requestInputFocus() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11717).isSupported) {
      return
    }
    val editText = mEditText ?: return
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()
    editText.postDelayed({
      if (PatchProxy.proxy(arrayOf(editText), null, changeQuickRedirect, true, 11732).isSupported) {
        return@postDelayed
      }
      KeyboardUtils.showKeyboard(editText.context, editText) }, 500)
  }

  /**
   * Requires initView to have run, because mEditText is dereferenced with !!.
   */
  fun clearInputFocus() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11721).isSupported) {
      return
    }
    mEditText!!.clearFocus()
  }

  /**
   * Disabling hides the clear icon, stops the CheckBox from toggling and drops focus. Enabling
   * shows the icon again only if there is text, then requests focus and the keyboard.
   */
  fun setPwdInputEnable(isEnable: Boolean) {
    if (PatchProxy.proxy(arrayOf((if (isEnable) 1 else 0).toByte()), this, changeQuickRedirect, false, 11726).isSupported) {
      return
    }
    mEditText?.isFocusable = isEnable
    if (!isEnable) {
      mImageView?.visibility = View.GONE
      mCheckBox?.isClickable = false
      mEditText?.clearFocus()
    } else {
      mImageView?.visibility = if (TextUtils.isEmpty(mEditText?.text.toString())) View.GONE else View.VISIBLE
      mCheckBox?.isClickable = true
      requestInputFocus()
    }
  }

  /**
   * Hides the typed text by making it transparent. The next edit brings back the normal color
   * through change2Input.
   */
  fun setError() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11719).isSupported) {
      return
    }
    mParameters ?: return
    mEditText?.setTextColor(Color.TRANSPARENT)
    setStroken(gd, mParameters!!.errorStrokeColor)
  }

  interface TextChangeListener {
    fun onTextChange(text: String)
  }

  interface InputCompleteListener {
    fun onInputComplete(input: String)
  }

  interface KeyboardDetectorListener

  interface KeyboardWillOpenListener {
    fun onKeyboardWillOpen()
  }

  /**
   * Returns the current text, or an empty string if initView has not run.
   */
  fun getString(): String {
    val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11728)
    if (result.isSupported) {
      return result.result as String
    }
    return mEditText?.text?.toString() ?: ""
  }

  fun setOnKeyboardDetectorListener(onKeyboardDetectorListener: KeyboardDetectorListener?) {
    mOnKeyboardDetectorListener = onKeyboardDetectorListener
  }

  fun setCheckboxVisible(visible: Int) {
    if (PatchProxy.proxy(arrayOf(visible), this, changeQuickRedirect, false, 11716).isSupported) {
      return
    }
    mCheckBox?.visibility = visible
  }

  /**
   * Cancels only the animators that are still running; the list itself is kept.
   */
  fun destroy() {
    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11734).isSupported) {
      return
    }
    for (valueAnimator in animatorList) {
      if (valueAnimator.isRunning) {
        valueAnimator.cancel()
      }
    }
  }

  /**
   * Plain holder that the caller fills before initView. Colors are ARGB ints and textSize is in
   * sp.
   */
  class Parameters {
    var normalStrokeColor = 0
    var focusStrokeColor = 0
    var errorStrokeColor = 0
    var textSize = 0
    var textColor = 0
    var hintTextColor = 0
    var hintText: String? = null
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private const val TAG = "PasswordEditText"
    private const val ANIMATION_DURATION = 300
  }
}
