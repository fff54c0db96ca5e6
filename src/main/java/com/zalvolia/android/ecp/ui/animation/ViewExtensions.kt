package com.zalvolia.android.ecp.ui.animation

import app.animation.toJsonSafe

/**
 * The store key of a set of permissions: their JSON text, the same key the denial is saved under.
 */
fun toKeyString(permissions: Array<String>): String = permissions.toJsonSafe()
