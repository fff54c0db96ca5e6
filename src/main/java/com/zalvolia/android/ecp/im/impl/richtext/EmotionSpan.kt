/*
 * Span for one emotion key that converts back into an emotion-tagged RichTextElement.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class EmotionSpan(
  val key: String,
  override var start: Int
) : Span() {

  constructor(element: RichTextElement) : this(
    element.property?.emotion?.key ?: "",
    0
  )

  /**
   * Length is the key's character count, so a 4-character key gives 4.
   */
  override val length = key.length

  override fun transformToRichTextElement(): RichTextElement {
    return RichTextElement(
      tag = RichTextTag.EMOTION,
      property = RichTextProperty(emotion = EmotionProperty(key = key))
    )
  }
}
