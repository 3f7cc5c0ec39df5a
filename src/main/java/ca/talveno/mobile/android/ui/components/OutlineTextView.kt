package ca.talveno.mobile.android.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ca.talveno.mobile.android.R

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OutlineTextView)
            // If no stroke color is set, the outline takes the text color.
            strokeColor = typedArray.getColor(R.styleable.OutlineTextView_textStrokeColor, currentTextColor)
            strokeWidth = typedArray.getDimension(R.styleable.OutlineTextView_textStrokeWidth, 0f)
            typedArray.recycle()
        } ?: run {
            strokeColor = currentTextColor
            strokeWidth = 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A zero width skips the second pass and draws plain text.
        if (strokeWidth > 0) {
            // Draw the filled text first, then the outline on top in the stroke color
            val paint = paint
            // The shared paint may still be STROKE from the previous draw, so it is reset before
            // the fill pass.
            paint.style = Paint.Style.FILL
            super.onDraw(canvas)

            // The fill color is saved here and restored after the stroke pass, so the next fill
            // uses it.
            val textColor = currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            setTextColor(textColor)
        } else {
            super.onDraw(canvas)
        }
    }
}
