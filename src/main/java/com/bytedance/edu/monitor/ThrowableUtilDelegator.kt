/*
 * Singleton that forwards every IThrowableUtil call to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.monitor

import app.support.utils.AppUtils

object ThrowableUtilDelegator:IThrowableUtil by AppUtils.getServiceImpl(IThrowableUtil::class.java)
