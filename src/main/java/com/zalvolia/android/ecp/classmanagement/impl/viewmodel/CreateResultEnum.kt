/*
 * States posted by createClassAndGradeSync: CREATING first, then SUCCESS or FAIL.
 */
package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

enum class CreateResultEnum {
    CREATING,
    FAIL, // 创建失败
    SUCCESS // 创建成功
}
