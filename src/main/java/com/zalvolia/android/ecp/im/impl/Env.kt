package com.zalvolia.android.ecp.im.impl

/**
 * The server environment the IM client talks to: the product one, or one of the admin test
 * environments (BOE, PPE) that the env settings switch on.
 */
enum class Env {
    PRODUCT,
    BOE,
    PPE,
}
