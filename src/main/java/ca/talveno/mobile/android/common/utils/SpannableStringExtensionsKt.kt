package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import ca.talveno.mobile.android.common.AndroidTextAppearanceSpanResourceProvider
import com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceManager
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

/**
 * Returns null unless the transform is a text appearance resource and the provider is the Android
 * one.
 */
private fun RichTextRange.createTypefaceSpan(context: Context): TypefaceSpan? =
    if (transform is TextAppearanceResourceTransform) {
        TextAppearanceSpanResourceManager.provider?.let { provider ->
            (provider as? AndroidTextAppearanceSpanResourceProvider)
                ?.typefaceFontSpanFromResource(
                    requireNotNull(
                        (transform as? TextAppearanceResourceTransform)?.textAppearanceResource
                    ) { "transform is not an instance of TextAppearanceResourceTransform" },
                    context
                )
        }
    } else null

fun SpannableString.addTypefaceFontSpan(context: Context, richText: RichText) {
    richText.ranges.forEach { richTextRange ->
        richTextRange.createTypefaceSpan(context)?.apply {
            // The span ends at the range's last index, for example range 0..4 covers characters 0
            // to 3, and exclusive-inclusive lets text typed at the end inherit the typeface.
            setSpan(
                this,
                richTextRange.range.first,
                richTextRange.range.last,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
