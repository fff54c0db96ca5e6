/*
 * Groups the attribute objects of one rich-text element into a single value. Every slot is a
 * nullable reference that defaults to null, so a caller passes only the slots it needs, by name.
 * The companion holds one mutable static field that starts out null.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * As a data class, equals and hashCode compare all 35 slots. copy(...) replaces the named slots
 * and keeps the rest.
 */
data class RichTextProperty(

    val paragraph: ParagraphProperty? = null,
    val figure: FigureProperty? = null,
    val text: TextProperty? = null,
    val italic: ItalicProperty? = null,
    val bold: BoldProperty? = null,
    val underline: UnderlineProperty? = null,
    val anchor: AnchorProperty? = null,
    val at: AtProperty? = null,
    val image: ImageProperty? = null,
    val emotion: EmotionProperty? = null,
    val button: ButtonProperty? = null,
    val select: SelectProperty? = null,
    val progress: ProgressSelectOptionProperty? = null,
    val div: DivProperty? = null,
    val textableArea: TextableAreaProperty? = null,
    val time: TimeProperty? = null,
    val link: LinkProperty? = null,
    val media: MediaProperty? = null,
    val selectMenu: SelectMenuProperty? = null,
    val overflowMenu: OverflowMenuProperty? = null,
    val datePicker: DatePickerProperty? = null,
    val docs: DocsProperty? = null,
    // Markdown标签
    val h1: H1Property? = null,
    val h2: H2Property? = null,
    val h3: H3Property? = null,
    val ul: ULProperty? = null,
    val ol: OLProperty? = null,
    val li: LIProperty? = null,
    val quote: QuoteProperty? =null,
    val code: CodeProperty? =null,
    val codeBlock: CodeBlockProperty? =null,
    val hr: HRProperty? =null,
    val timePicker: TimePickerProperty? = null,
    val datetimePicker: DateTimePickerProperty? = null,
    val unknown: UnknownProperty? = null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
