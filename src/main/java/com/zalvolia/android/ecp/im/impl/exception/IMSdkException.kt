/*
 * Wraps an ImError in an IMException with code 1002 and the error's text.
 */
package com.zalvolia.android.ecp.im.impl.exception

import com.zalvolia.android.ecp.im.api.exception.IMException
import app.im.readindex.ImError

class IMSdkException(error: ImError) : IMException(1002, "im sdk error, $error")
