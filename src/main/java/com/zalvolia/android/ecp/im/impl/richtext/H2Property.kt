/*
 * Empty class with no fields that stands for a second-level heading.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class H2Property
