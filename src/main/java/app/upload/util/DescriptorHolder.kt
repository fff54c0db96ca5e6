/*
 * Holds one shared, mutable ParcelFileDescriptor reference, null until assigned.
 */
package app.upload.util

import android.os.ParcelFileDescriptor

object DescriptorHolder {
    @JvmField
    var descriptor: ParcelFileDescriptor? = null
}
