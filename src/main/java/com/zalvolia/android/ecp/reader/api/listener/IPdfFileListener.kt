/*
 * Marker type with no members of its own; implementations must be Parcelable.
 */
package com.zalvolia.android.ecp.reader.api.listener

import android.os.Parcelable

interface IPdfFileListener : Parcelable
