/*
 * Defines four plain constants, Normal, Loading, Fail and Success, with no fields.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

enum class LoadDataStatusEnum {
    Normal, Loading, Fail, Success
}
