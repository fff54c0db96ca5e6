/*
 * Exposes schema handling as a singleton that passes each call on unchanged to the implementation
 * returned by AppUtils.getServiceImpl, which is looked up once when the object initialises.
 */
package com.zalvolia.android.ecp.basecomponent

import android.content.Context
import android.net.Uri
import app.support.utils.AppUtils

object SchemaUrlHandleDelegate : ISchemaUrlHandleApi {
    private val delegate = AppUtils.getServiceImpl(ISchemaUrlHandleApi::class.java)
    override fun handleSchemaUrl(
        context: Context, schemaUri: Uri, fromType: SchemaFromType
    ) {
        delegate.handleSchemaUrl(
            context = context, schemaUri = schemaUri, fromType = fromType
        )
    }
}
