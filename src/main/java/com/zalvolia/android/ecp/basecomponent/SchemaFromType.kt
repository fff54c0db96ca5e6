/*
 * Names the three sources a schema URI can come from, each holding a lowercase string value.
 */
package com.zalvolia.android.ecp.basecomponent

enum class SchemaFromType(val value: String) {
    Deeplink("deeplink"), Applink("applink"), JSBridge("jsbridge")
}
