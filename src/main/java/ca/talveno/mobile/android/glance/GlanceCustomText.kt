package ca.talveno.mobile.android.glance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue

import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext

import ca.talveno.mobile.android.extensions.coerceScalingAtMost

/**
 * Glance widgets cannot load custom font resources directly, so the text is rendered into a bitmap
 * and shown as an image; it therefore cannot be read as text and carries no content description.
 */
@Composable
fun CustomFontText(
    text: String,
    @FontRes font: Int, fontSize: TextUnit, modifier: GlanceModifier = GlanceModifier,
    color: Color = Color.Black,
    letterSpacing: TextUnit = 0.1.sp.coerceScalingAtMost(),
    outlineSize: TextUnit = 0.sp
) {
    val context = LocalContext.current
    // Only the raw value of letterSpacing is passed on, so its unit is dropped and the number is
    // used as Paint's em-based letter spacing.
    val bitmap = createTextBitmap(context, text, fontSize, color, letterSpacing.value, font, outlineSize)
    val image = ImageProvider(bitmap)
    Image(image, contentDescription = null, modifier = modifier)
}

/**
 * Converts sp to pixels using the display metrics, so the user's font scale is applied.
 */
private fun spToPx(sp: Float, context: Context): Float {
    val metrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
}

private fun createTextBitmap(
    context: Context, text: String, fontSize: TextUnit, color: Color,
    letterSpacing: Float, @FontRes font: Int, outlineSize: TextUnit = 0.sp
): Bitmap {
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = spToPx(fontSize.value, context)
        this.color = color.toArgb()
        textAlign = Paint.Align.LEFT
        this.letterSpacing = letterSpacing
        typeface = ResourcesCompat.getFont(context, font)
    }

    // Line height from ascent to descent; ascent is negative, so subtracting it adds its size.
    val textHeight = textPaint.descent() - textPaint.ascent()
    // The baseline sits 10px below the top, leaving room above the tallest glyphs; the extra 15px
    // of bitmap height covers this offset plus 5px below the descent.
    val baselineOffset = -textPaint.ascent() + 10f
    // measureText can fall short of the drawn width, so 5px of slack is added to keep the last
    // glyph from being clipped.
    val textWidth = textPaint.measureText(text) + 5f
    val totalHeight = (textHeight + 15f).toInt()
    // An empty string still gives a width of 5, so createBitmap does not receive a zero width.
    val bitmap = Bitmap.createBitmap(textWidth.toInt(), totalHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    canvas.drawText(text, 0f, baselineOffset, textPaint)
    // An outline, when asked for, is stroked over the glyphs in the same colour.
    if (outlineSize.value > 0f) {
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = spToPx(outlineSize.value, context)
        canvas.drawText(text, 0f, baselineOffset, textPaint)
    }

    return bitmap
}
