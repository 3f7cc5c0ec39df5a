package ca.talveno.mobile.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R

/**
 * Constraint layout that draws its own foreground drawable over its content and forwards hotspot
 * and state changes to it.
 */
open class ForegroundConstraintLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    private var foreground: Drawable? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ForegroundWidget).apply {
            setForeground(getDrawable(R.styleable.ForegroundWidget_android_foreground))
            recycle()
        }
        // Using the bounds as the outline keeps shadows and clipping on the view's full rectangle.
        outlineProvider = ViewOutlineProvider.BOUNDS
    }

    override fun draw(canvas: Canvas) {
        // The foreground is drawn after the content so it sits on top.
        super.draw(canvas)
        if (foreground != null) {
            foreground?.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(
        x: Float,
        y: Float,
    ) {
        super.drawableHotspotChanged(x, y)
        foreground?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foreground?.apply {
            if (isStateful) {
                state = drawableState
            }
        }
    }

    override fun getForeground(): Drawable? = foreground

    // Returning false lets the renderer skip an offscreen layer when alpha is applied.
    override fun hasOverlappingRendering(): Boolean = false

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()

        foreground?.run {
            jumpToCurrentState()
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        foreground?.setBounds(0, 0, w, h)
    }

    override fun setForeground(drawable: Drawable?) {
        if (foreground != drawable) {
            // The old drawable is detached first, so it stops invalidating or scheduling on this
            // view.
            foreground?.callback = null
            unscheduleDrawable(foreground)
            foreground = drawable

            if (drawable != null) {
                drawable.setBounds(0, 0, width, height)
                // Drawing must be enabled, or draw() may be skipped and the foreground never
                // shown.
                setWillNotDraw(false)
                drawable.callback = this
                if (drawable.isStateful) {
                    drawable.state = drawableState
                }
            } else {
                setWillNotDraw(true)
            }
            invalidate()
        }
    }

    // Without this check the foreground's invalidations and animations would be ignored.
    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who == foreground
}
