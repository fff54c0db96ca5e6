/*
 * Empty class with no properties or members, so its instances carry no data.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class CodeProperty()
