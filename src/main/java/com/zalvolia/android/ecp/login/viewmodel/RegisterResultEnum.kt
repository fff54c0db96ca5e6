/*
 * NotStart is the initial registerResult value before registerInfo emits anything.
 */
package com.zalvolia.android.ecp.login.viewmodel

enum class RegisterResultEnum {
    NotStart,
    //  注册失败
    Fail,
    // 注册成功
    Success
}
