package ca.talveno.mobile.android.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import com.dralanor.coffeeshop.extensions.resDimen

/**
 * Card of a schedule carousel: scaled, it takes the taller scaled game height and the raised
 * elevation; otherwise the regular game height and the normal elevation.
 */
class CarouselScalableContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun scaleItem(scaled: Boolean) {
        elevation = resDimen(
            if (scaled) R.dimen.schedule_racing_carousel_selected_item_elevation else R.dimen.schedule_racing_carousel_normal_item_elevation
        ).toFloat()
        val height = resDimen(if (scaled) R.dimen.schedule_game_scaled_height else R.dimen.schedule_game_height)
        layoutParams?.let {
            if (it.height != height) {
                it.height = height
                layoutParams = it
            }
        }
    }
}
