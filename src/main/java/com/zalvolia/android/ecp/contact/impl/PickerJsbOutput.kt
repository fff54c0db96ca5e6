/*
 * Wraps the list of picked items as a single result object.
 */
package com.zalvolia.android.ecp.contact.impl

class PickerJsbOutput(
    val items: List<PickerJsbOutputItem>,
)
