/*
 * Builds a modal dialog with an optional title, message and sub-message, plus action buttons.
 * Callers fill a Builder and call create(), which runs the private constructor. The init block
 * inflates the layout, hides each empty text view and binds every ActionItem to a TextView through
 * bindButton. The Builder's buttonLayout picks either the fixed one-or-two-button row or a
 * vertical list built at runtime. Each button reports its index in the Builder's actions list, and
 * onCreate then sets the window animation and a transparent background.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.dialog.DialogButtonItem
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.spToPx

class ActionDialog private constructor(context: Context, builder: Builder) : Dialog(context) {
  private val titleView: TextView
  private val messageView: TextView
  private val subMessageView: TextView

  private val singleActionView: TextView
  private val leftActionView: TextView
  private val rightActionView: TextView
  private val multiActionContainer: LinearLayout

  /**
   * One button: its label, a ButtonStyle supplying background and text color, and an optional
   * click listener.
   */
  class ActionItem(val text: CharSequence, val style: ButtonStyle, val listener: ButtonClickListener?)

  class Builder(
    private val context: Context
  ) {
    var title: CharSequence = ""
    var message: CharSequence = ""
    var subMessage: CharSequence = ""
    /**
     * Order matters: the position of each item in this list becomes the index handed to its
     * listener.
     */
    val actions = mutableListOf<ActionItem>()
    /**
     * When false, setCancelable(false) is applied in init, so neither the back key nor an outside
     * tap cancels the dialog.
     */
    var cancelable: Boolean = false
    // 2: one or two buttons in a row; any other value: a vertical list.
    var buttonLayout = 2

    fun setTitle(@StringRes stringId: Int): Builder {
      this.title = context.getText(stringId)
      return this
    }

    fun setMessage(@StringRes stringId: Int): Builder {
      // getText keeps any styled spans in the resource string, so links defined in the message
      // resource survive.
      this.message = context.getText(stringId)
      return this
    }

    fun addActionRes(
      @StringRes textRes: Int,
      buttonStyle: ButtonStyle,
      listener: ButtonClickListener?
    ): Builder {
      return addAction(context.getText(textRes), buttonStyle, listener)
    }

    fun addAction(
      text: CharSequence,
      buttonStyle: ButtonStyle,
      listener: ButtonClickListener?
    ): Builder {
      actions.add(ActionItem(text, buttonStyle, listener))
      return this
    }

    fun create(): ActionDialog {
      return ActionDialog(context, this)
    }
  }

  /**
   * Receives the dialog and the button's position in Builder.actions, the same index passed to
   * bindButton.
   */
  fun interface ButtonClickListener {
    fun onClick(dialog: ActionDialog, index: Int)
  }

  init {
    setContentView(R.layout.dialog_ecp)

    val rootView = findViewById<ViewGroup>(R.id.root)

    titleView = findViewById(R.id.title)
    messageView = findViewById(R.id.message)
    subMessageView = findViewById(R.id.tv_sub_message)

    singleActionView = findViewById(R.id.single_action)
    leftActionView = findViewById(R.id.left_action)
    rightActionView = findViewById(R.id.right_action)
    multiActionContainer = findViewById(R.id.multi_action_container)

    // bind title.
    titleView.visibility = if (builder.title.isEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
    titleView.text = builder.title

    // bind message.
    messageView.visibility = if (builder.message.isEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
    messageView.text = builder.message
    // bind subMessage
    subMessageView.visibility = if (builder.subMessage.isEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }
    subMessageView.text = builder.subMessage

    // LinkMovementMethod makes ClickableSpans in the message respond to taps; a highlight color of
    // 0 is fully transparent, so a tapped link shows no highlight box.
    messageView.movementMethod = LinkMovementMethod.getInstance()
    messageView.highlightColor = 0

    // Long texts switch to start alignment: a 60-character message is start-aligned, while a
    // 45-character one keeps the layout's gravity.
    if (builder.message.length > 45) {
      messageView.gravity = Gravity.START
    }
    if (builder.subMessage.length > 45) {
      subMessageView.gravity = Gravity.START
    }

    // With a title present, the message is set to 14sp converted to pixels and multiplied by
    // getScale(); without a title it keeps the layout's text size.
    if (builder.title.isNotEmpty()) {
      messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(AppConfigDelegate.context, 14) * getScale())
    }

    setCancelable(builder.cancelable)
    // bind actions.
    if (builder.buttonLayout == 2) {
      // build left - right layout.
      when (builder.actions.size) {
        // One action uses the single-button view and two use the left and right views; with any
        // other count, no button is bound in this mode.
        1 -> {
          bindButton(singleActionView, builder.actions[0], 0)
        }
        2 -> {
          bindButton(leftActionView, builder.actions[0], 0)
          bindButton(rightActionView, builder.actions[1], 1)
        }
      }
    } else {
      // build vertical layout.
      builder.actions.forEachIndexed { index, actionItem ->
        val buttonView = DialogButtonItem(this.context)
        // Each row is a fresh DialogButtonItem whose inner text view is bound like the fixed
        // buttons, so styling and index reporting match.
        val textView = buttonView.findViewById<TextView>(R.id.text)
        bindButton(textView, actionItem, index)
        // Rows are added in list order at full width and a fixed size_48_dp height.
        multiActionContainer.addView(
          buttonView,
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            this.context.resources.getDimensionPixelSize(R.dimen.size_48_dp)
          )
        )
      }
      // The container is shown only in the vertical mode.
      multiActionContainer.visibility = View.VISIBLE
    }
  }

  /**
   * Applies the item's label, text color state list and background, attaches a PickerClickListener
   * carrying the item, this dialog and the index, then makes the view visible.
   */
  private fun bindButton(
    textView: TextView,
    actionItem: ActionItem,
    index: Int
  ) {
    textView.text = actionItem.text
    textView.setTextColor(AppCompatResources.getColorStateList(textView.context, actionItem.style.getTextColorResId()))
    textView.setBackgroundResource(actionItem.style.getBackgroundResId())
    textView.setOnClickListener(PickerClickListener(actionItem, this, index))
    textView.visibility = View.VISIBLE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window?.setWindowAnimations(R.style.DialogAnimation)
    window?.setBackgroundDrawableResource(R.color.transparent)
  }

  companion object
}
