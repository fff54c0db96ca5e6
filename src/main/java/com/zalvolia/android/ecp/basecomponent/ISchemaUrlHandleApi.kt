/*
 * Declares a service contract for handling a schema URI in a context, tagged with the source it
 * arrived from.
 */
package com.zalvolia.android.ecp.basecomponent

import android.content.Context
import android.net.Uri
import com.bytedance.news.common.service.manager.IService

interface ISchemaUrlHandleApi : IService {
    fun handleSchemaUrl(
        context: Context, schemaUri: Uri, fromType: SchemaFromType
    )
}
