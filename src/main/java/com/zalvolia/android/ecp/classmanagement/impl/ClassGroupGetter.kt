/*
 * Exposes the detail state's class group list unchanged; a null list stays null.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState
import com.zalvolia.android.ecp.model.ConversationCoreInfo

internal val ClassManagementDetailState.classGroupGetter: List<ConversationCoreInfo>?
    get() = classGroup
