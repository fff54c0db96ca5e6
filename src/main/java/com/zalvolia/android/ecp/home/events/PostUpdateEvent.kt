/*
 * Carries a single mutable ApplicationCard as an event payload.
 */
package com.zalvolia.android.ecp.home.events

import com.zalvolia.android.ecp.model.ApplicationCard

class PostUpdateEvent(
    var appCard: ApplicationCard,
)
