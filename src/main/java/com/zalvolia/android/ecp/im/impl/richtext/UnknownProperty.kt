/*
 * Declares an empty class with no fields or members.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class UnknownProperty
