/*
 * A singleton IDiskStore that forwards every call to the service implementation resolved when the
 * object initialises.
 */
package com.bytedance.edu.diskstore.api

import app.support.utils.AppUtils

object DiskStoreDelegator : IDiskStore by AppUtils.getServiceImpl(IDiskStore::class.java)
