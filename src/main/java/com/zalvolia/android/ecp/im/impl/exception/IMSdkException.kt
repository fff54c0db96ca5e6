package com.zalvolia.android.ecp.im.impl.exception

import com.zalvolia.android.ecp.im.api.exception.IMException
import app.im.readindex.x

/**
 * Code 1002, with the SDK error's string form in the message.
 */
class IMSdkException(error: x) : IMException(1002, "im sdk error, $error")
