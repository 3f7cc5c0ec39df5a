package com.dralanor.trikot.viewmodels.text

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource

/**
 * Text with styles on parts of it.
 */
data class RichText(val text: String, val ranges: List<RichTextRange>)

/**
 * [range] runs from its first index up to, not including, its last: 0..4 styles characters 0 to 3.
 */
data class RichTextRange(val range: IntRange, val transform: RichTextTransform)

/**
 * Marker interface: implementations only carry data for whoever applies the styles.
 */
interface RichTextTransform

data class TextAppearanceResourceTransform(val textAppearanceResource: TextAppearanceResource) : RichTextTransform

data class StyleTransform(val style: Style) : RichTextTransform {
    enum class Style { NORMAL, BOLD, UNDERLINE }
}

/**
 * The color keeps its alpha as well as red, green and blue.
 */
data class ColorTransform(val color: Color) : RichTextTransform
