/*
 * Immutable value holder for two display flags, compared by value.
 */
package app.classmanagement.epoxy

data class FunctionOption(
    val isShow: Boolean, // 是否展示
    val isShowAddMember: Boolean // 是否展示添加成员入口
)
