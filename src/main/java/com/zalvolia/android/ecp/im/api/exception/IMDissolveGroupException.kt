package com.zalvolia.android.ecp.im.api.exception

/**
 * The IM server did not dissolve the group.
 */
class IMDissolveGroupException :
    IMException(-5, "group could not be dissolved")
