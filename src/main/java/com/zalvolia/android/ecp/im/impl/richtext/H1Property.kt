/*
 * H1 property type with no fields or behaviour, so it carries no data.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class H1Property
