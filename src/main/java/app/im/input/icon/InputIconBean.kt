/*
 * Holds one input-bar icon: its id, optional title and drawable resources, plus mutable selection
 * and red-dot flags.
 */
package app.im.input.icon

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalvolia.android.ecp.im.impl.input.icon.InputIconId

data class InputIconBean(
    // id
    val iconId: Int = InputIconId.ICON_INPUT_ID_PLACEHOLDER.value,
    // 图标标题
    @StringRes val titleRes: Int = 0,
    // 文件资源
    @DrawableRes val resId: Int,
    // 是否被选中
    var isSelect: Boolean = false,
    // 是否显示红点
    var isShowRedPoint: Boolean = false,
)
