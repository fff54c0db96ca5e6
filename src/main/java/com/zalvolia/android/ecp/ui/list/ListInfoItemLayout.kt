/*
 * Builds one settings-style list row: a ConstraintLayout that inflates its own child layout and
 * shows a left title plus one right-side widget chosen by itemType (label with arrow, switch, text
 * or image). XML attributes are read once in init and assigned through the property setters, and
 * initLayout then pushes every value to the views. Each setter writes to its view only when the
 * value changes. refreshVisibility first hides every right-side widget and then reveals the one
 * that matches the type. Row clicks and switch toggles reach the optional ItemListener, tagged
 * with this view's id.
 */
package com.zalvolia.android.ecp.ui.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.listinfo.ListInfoItemBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.kyleduo.switchbutton.SwitchButton

/**
 * 描述： 信息列表 item
 */
class ListInfoItemLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TYPE_SUB_PAGE = 0  // 右侧为右箭头的跳转页
        const val TYPE_SWITCH = 1  // 右侧为开关
        const val TYPE_TEXT_RIGHT = 2 // 右侧为文本
        const val TYPE_IMAGE_RIGHT = 3 // 右侧为图片
    }

    // Inflating with this as the root attaches the layout's children to this row. The binding is
    // declared before the properties, so it already exists when the init block runs their setters.
    private val viewBinding = ListInfoItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_list_info_item, this)
    )

    // 类型
    var itemType = 0
        set(value) {
            if (field != value) {
                field = value
                refreshVisibility()
            }
        }
    // 标题（左侧）
    var title: String? = ""
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemTitle.text = value
            }
        }
    // 文本 (右侧）
    var label: String? = ""
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemLabel.text = value
            }
        }
    // 文本 (右侧）
    var textRight: String? = ""
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemContent.text = value
            }
        }
    // 底部分割线
    var bottomDivider = true
        set(value) {
            if (field != value) {
                field = value
                viewBinding.vDivider.isVisible = value
            }
        }
    // 分割线左侧边距
    var bottomDividerLeftMargin = 0
        set(value) {
            if (field != value) {
                field = value
                setDividerMargin()
            }
        }
    // 分割线右侧边距
    var bottomDividerRightMargin = 0
        set(value) {
            if (field != value) {
                field = value
                setDividerMargin()
            }
        }
    // 右侧图片资源
    var imageRight = R.color.c_00B8E5
        set(value) {
            if (field != value) {
                field = value
                viewBinding.rightImage.setImageResource(value)
            }
        }
    // 左侧标题文字色值
    var titleColorRes = R.color.ecp_common_text_1
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemTitle.setTextColor(value.getColor())
            }
        }
    // 右侧文字色值
    var textRightColorRes = R.color.ecp_common_text_1
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemContent.setTextColor(ContextCompat.getColor(context, value))
            }
        }
    // 标签文字色值
    var labelColorRes = R.color.ecp_common_text_1
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemLabel.setTextColor(ContextCompat.getColor(context, value))
            }
        }
    // 开关 thumb资源
    var switchThumb = R.drawable.list_info_item_switch_thumb
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemSwitch.setThumbDrawableRes(value)
            }
        }
    // 开关 track资源
    var switchTrack = R.drawable.list_info_item_switch_track_selector
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemSwitch.setBackDrawableRes(value)
            }
        }
    // 左侧文本字体
    var titleTypeface: Typeface? = Typeface.DEFAULT
        set(value) {
            if (field != value) {
                field = value
                viewBinding.itemTitle.typeface = value
            }
        }
    // 右图片url
    var imageRightUrl: String? = ""
        set(value) {
            if (field != value) {
                field = value
                // A null url is mapped to an empty string before loading.
                viewBinding.rightImage.loadImgFromNet(value.orEmpty())
            }
        }
    // switch状态
    var checked: Boolean = false
        set(value) {
            // The extra comparison with the live switch state matters because a user tap changes
            // the switch without updating this field. After such a tap, setting the old value
            // again still re-syncs the switch.
            if (field != value || viewBinding.itemSwitch.isChecked != value) {
                field = value
                viewBinding.itemSwitch.isChecked = value
            }
        }
    // 是否展示红点
    var redPointVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                viewBinding.vRedPoint.isVisible = field
            }
        }
    // 点击
    var itemListener: ItemListener? = null
    // 获取切换开关
    val switch: SwitchButton
        get() {
            return viewBinding.itemSwitch
        }

    init {
        // Theme attributes are not passed, so only values from the XML tag and the styleable
        // defaults apply. The finally block recycles the TypedArray even if one of the reads
        // throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListInfoItemLayout, 0, 0
        ).apply {
            try {
                // An itemType of 0 equals the initializer, so the setter skips it, and
                // initLayout's refreshVisibility covers that case.
                itemType = getInt(R.styleable.ListInfoItemLayout_itemType, 0)
                title = getString(R.styleable.ListInfoItemLayout_title) ?: ""
                label = getString(R.styleable.ListInfoItemLayout_label) ?: ""
                textRight = getString(R.styleable.ListInfoItemLayout_textRight) ?: ""
                bottomDivider = getBoolean(R.styleable.ListInfoItemLayout_bottomDivider, true)
                bottomDividerLeftMargin =
                    getDimensionPixelOffset(R.styleable.ListInfoItemLayout_bottomDividerMarginLeft, 0)
                bottomDividerRightMargin =
                    getDimensionPixelOffset(R.styleable.ListInfoItemLayout_bottomDividerMarginRight, 0)
                imageRight =
                    getResourceId(R.styleable.ListInfoItemLayout_imageRight, R.drawable.ic_avatar_default)
                titleColorRes = getResourceId(R.styleable.ListInfoItemLayout_titleColorRes, R.color.title_color)
                textRightColorRes = getResourceId(R.styleable.ListInfoItemLayout_textRightColorRes, R.color.title_color)
                labelColorRes = getResourceId(R.styleable.ListInfoItemLayout_labelColorRes, R.color.title_color)
                // The default is Typeface.BOLD, so the title is bold unless the attribute names
                // another style.
                titleTypeface =
                    Typeface.defaultFromStyle(getInteger(R.styleable.ListInfoItemLayout_titleCustomTextStyle, Typeface.BOLD))
                switchThumb = getResourceId(R.styleable.ListInfoItemLayout_switch_thumb, R.drawable.list_info_item_switch_thumb)
                switchTrack = getResourceId(
                    R.styleable.ListInfoItemLayout_switch_track,
                    R.drawable.list_info_item_switch_track_selector
                )
            } finally {
                recycle()
            }
        }
        initLayout()
    }


    // This runs once, after all attributes are assigned. It repeats the view updates that a setter
    // may have skipped because the new value matched the initializer.
    private fun initLayout() {
        refreshVisibility()
        setDividerMargin()
        viewBinding.itemTitle.text = title
        viewBinding.itemTitle.setTextColor(titleColorRes.getColor())
        viewBinding.itemTitle.typeface = titleTypeface
        viewBinding.itemLabel.text = label
        viewBinding.rightImage.setImageResource(imageRight)
        viewBinding.itemSwitch.setThumbDrawableRes(switchThumb)
        viewBinding.itemSwitch.setBackDrawableRes(switchTrack)
        // The switch callback fires for any change to the checked state, with the current id.
        viewBinding.itemSwitch.setOnCheckedChangeListener { _, isChecked ->
            itemListener?.onItemCheckedChanged(id, isChecked)
        }
        // The click listener is registered only for TYPE_SUB_PAGE rows, so other row types do not
        // report onItemClick.
        if (itemType == TYPE_SUB_PAGE) {
            setOnClickListener {
                itemListener?.onItemClick(id)
            }
        }
    }


    // Calling this repeatedly gives the same result, because every widget is reset to GONE before
    // one is shown. Any itemType outside the four constants leaves every right-side widget hidden.
    // The divider's visibility is also recomputed here from bottomDivider.
    private fun refreshVisibility() {
        viewBinding.itemLabel.visibility = GONE
        viewBinding.itemContent.visibility = GONE
        viewBinding.itemNext.visibility = GONE
        viewBinding.itemSwitch.visibility = GONE
        viewBinding.rightImage.visibility = GONE
        viewBinding.vDivider.visibility = if (bottomDivider) {
            VISIBLE
        } else {
            GONE
        }
        when (itemType) {
            // 右侧为文字和箭头
            TYPE_SUB_PAGE -> {
                viewBinding.itemLabel.visibility = VISIBLE
                viewBinding.itemNext.visibility = VISIBLE
                // The label color is re-applied each time the row becomes a sub page, so a
                // labelColorRes set earlier takes effect here.
                viewBinding.itemLabel.setTextColor(labelColorRes.getColor())
            }
            // 右侧为文字
            TYPE_TEXT_RIGHT -> {
                viewBinding.itemContent.visibility = VISIBLE
                // Only TYPE_TEXT_RIGHT shows textRight. For example, with type 2 the content text
                // is visible and the label stays GONE.
                viewBinding.itemContent.setTextColor(textRightColorRes.getColor())
            }
            // 右侧为开关
            TYPE_SWITCH -> {
                viewBinding.itemSwitch.visibility = VISIBLE
            }
            // 右侧为图片
            TYPE_IMAGE_RIGHT -> {
                viewBinding.rightImage.visibility = VISIBLE
            }
        }
    }
    // 分割线左右边距
    private fun setDividerMargin() {
        // The cast assumes the divider's layout params support margins, and a ConstraintLayout
        // child's params do.
        val dividerLayoutParams =
            viewBinding.vDivider.layoutParams as ViewGroup.MarginLayoutParams
        dividerLayoutParams.leftMargin = bottomDividerLeftMargin
        dividerLayoutParams.rightMargin = bottomDividerRightMargin
        // Changing the margin fields alone does not move the divider. requestLayout makes the new
        // margins take effect on the next layout pass.
        viewBinding.vDivider.requestLayout()
    }

    // Being abstract, this class requires both callbacks to be implemented. The id passed in is
    // this row's view id, which is View.NO_ID (-1) when no id is set.
    abstract class ItemListener {
        abstract fun onItemClick(id: Int)
        abstract fun onItemCheckedChanged(id: Int, checked: Boolean)
    }
}
