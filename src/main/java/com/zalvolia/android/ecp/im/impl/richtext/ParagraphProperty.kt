/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class ParagraphProperty {
}
