package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that previews a captions style: besides the box background and the shadow of any text
 * view, it can draw its text outlined with a black stroke of the given width.
 */
class JasperCaptionsStylingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Zero or less means no outline, and onDraw then draws like a plain text view.
     */
    private var strokeWidth = 0f
    private var drawingOutline = false

    /**
     * Any Number is accepted and converted to a float. For example, 2 gives a stroke 2 pixels
     * wide.
     */
    fun setStrokeWith(width: Number) {
        strokeWidth = width.toFloat()
        invalidate()
    }

    /** The shadow in whole pixels, as the styles compute it. */
    fun setShadowLayer(radius: Int, dx: Int, dy: Int, color: Int) =
        setShadowLayer(radius.toFloat(), dx.toFloat(), dy.toFloat(), color)

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth <= 0f) {
            super.onDraw(canvas)
            return
        }
        // Saved first, because the black stroke pass replaces the text colours and the fill pass
        // has to restore them.
        val textColors = textColors
        // The outline is the text drawn once stroked in black, then the fill is drawn over it; the
        // colour swaps in between don't ask for another draw.
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(android.graphics.Color.BLACK)
        super.onDraw(canvas)
        // Only the style is reset for the fill pass; stroke width and join have no effect on
        // filled text.
        paint.style = Paint.Style.FILL
        setTextColor(textColors)
        super.onDraw(canvas)
        drawingOutline = false
    }

    /**
     * Suppressed while onDraw swaps colours. Otherwise each setTextColor would schedule another
     * draw, and every draw would schedule the next one.
     */
    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }
}
