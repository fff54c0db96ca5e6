/*
 * Turns mention, emotion and text spans into SpannableStrings; text defaults to unstyled content.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.text.SpannableString

interface SpanRenderer {
    fun renderAt(span: AtSpan): SpannableString
    fun renderEmotion(span: EmotionSpan): SpannableString

    fun renderText(span: TextSpan): SpannableString = SpannableString(span.content)
}
