package com.zalvolia.android.ecp.im.api.exception

/**
 * No user is signed in to the IM client.
 */
class IMNotLoginException :
    IMException(-2, "IM client is not logged in")
