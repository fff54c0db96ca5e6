/*
 * Display data for one row: label, selection flag, optional icon and click action.
 */
package app.classmanagement.model

import android.graphics.drawable.Drawable

data class ClassManagementItemProps(
    val text: String,
    val isSelected: Boolean = false,
    val icon: Drawable? = null,
    val listener: () -> Unit,
)
