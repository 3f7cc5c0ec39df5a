package ca.talveno.mobile.android.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CrossfadeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var baseDrawable: Drawable? = super.getDrawable()

    var alt: Drawable? = null
        set(value) { field = value?.mutate() }

    var crossfade: Float = 0f
        set(value) {
            field = value
            // Nothing is redrawn until both the base and the alternate drawables are set.
            baseDrawable?.let { d ->
                alt?.let {  e ->
                    d.alpha = (255 * (1 - value)).toInt()
                    e.alpha = (255 * value).toInt()
                    // A new LayerDrawable is built on every crossfade change; the base is drawn
                    // first with the alternate layered over it.
                    super.setImageDrawable(LayerDrawable(arrayOf(d, e)))
                }
            }
        }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Mutated so alpha changes from crossfade don't affect other users of the same drawable
        // state.
        baseDrawable = drawable?.mutate()
    }
}
