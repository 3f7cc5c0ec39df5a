package com.evtara.media.sdk.extensions

import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.RichTextTransform
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

fun richText(text: String, transform: RichTextTransform): RichText {
    // The transform covers the whole text.
    return RichText(text, listOf(RichTextRange(text.rangeOf(text), transform)))
}

fun richText(text: String = ""): RichText {
    return RichText(text, emptyList())
}

fun richText(text: String, textAppearance: TextAppearanceResource): RichText {
    return richText(text, TextAppearanceResourceTransform(textAppearanceResource = textAppearance))
}

/** Receiver forms of the builders above, for call chains on the text itself. */
@JvmName("stringRichText")
infix fun String.richText(transform: RichTextTransform): RichText = richText(this, transform)

@JvmName("stringRichText")
fun String.richText(): RichText = richText(this)

@JvmName("stringRichText")
fun String.richText(fontAppearance: TextAppearanceResource): RichText = richText(this, fontAppearance)
