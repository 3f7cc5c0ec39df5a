package ca.talveno.mobile.android.players.common

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import dimens.dp

class MultiviewShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * SRC mode makes the blurred stroke replace the pixels under it instead of blending with them.
     */
    private val xferMode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    private val strokeWidth = 8f
    private val shadowColor = Color.BLACK

    private val leftInset = 2.dp.toFloat()
    private val rightInset = -2.dp.toFloat()
    private val topInset = 6.dp.toFloat()
    private val bottomInset = -2.dp.toFloat()
    private val epsilon = Float.MIN_VALUE

    private val shadowPath = Path()

    private val blurRadius = 25f
    private val blurFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)

    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = shadowColor
        strokeWidth = this@MultiviewShadowView.strokeWidth
        xfermode = xferMode
        maskFilter = blurFilter
    }

    /**
     * The save/restore pair keeps any later canvas state changes from leaking past the shadow
     * draw.
     */
    private fun drawShadow(canvas: Canvas) {
        canvas.save()
        canvas.drawPath(shadowPath, shadowPaint)
        canvas.restore()
    }

    private fun updatePath() {
        val width = measuredWidth
        val height = measuredHeight
        shadowPath.reset()
        // The outline starts and ends at the top-right corner, so the stroke closes without a
        // separate close() call; the top edge sits 6dp down while the other edges sit 2dp in.
        shadowPath.moveTo(width + rightInset, epsilon + topInset)
        shadowPath.lineTo(leftInset, epsilon + topInset)
        shadowPath.lineTo(leftInset, height + bottomInset)
        shadowPath.lineTo(width + rightInset, height + bottomInset)
        shadowPath.lineTo(width + rightInset, epsilon + topInset)
    }

    /**
     * The shadow is drawn before super.onDraw, so anything the base view draws lands on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        drawShadow(canvas)
        super.onDraw(canvas)
    }

    /**
     * The path is rebuilt from the measured size on every measure, so it follows size changes
     * before the next draw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePath()
    }

    init {
        // Without this the view may skip onDraw, and the shadow would never be drawn.
        setWillNotDraw(false)
        setBackgroundColor(Color.BLACK)
    }
}
