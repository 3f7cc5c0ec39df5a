package ca.talveno.mobile.android.widgets

import android.animation.ValueAnimator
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
        // Without layout params only the elevation changes. Reassigning them requests a layout, so
        // that is skipped when the height already matches.
        layoutParams?.let {
            if (it.height != height) {
                it.height = height
                layoutParams = it
            }
        }
    }

    /**
     * Scales like [scaleItem], animating the change when [animated]: a tile's first selection
     * state is applied at once, later changes grow or shrink the tile.
     */
    fun scaleItem(scaled: Boolean, animated: Boolean) {
        if (!animated) {
            scaleItem(scaled)
            return
        }
        val targetElevation = resDimen(
            if (scaled) R.dimen.schedule_racing_carousel_selected_item_elevation else R.dimen.schedule_racing_carousel_normal_item_elevation
        ).toFloat()
        val targetHeight = resDimen(if (scaled) R.dimen.schedule_game_scaled_height else R.dimen.schedule_game_height)
        // With no layout params, fall back to the immediate version, which then changes only the
        // elevation.
        val params = layoutParams ?: return scaleItem(scaled)
        // A non-positive height (MATCH_PARENT or WRAP_CONTENT) is not a pixel size, so the
        // measured height is the start.
        val startHeight = if (params.height > 0) params.height else height
        // Elevation switches at once. Only the height animates.
        elevation = targetElevation
        if (startHeight == targetHeight) return
        ValueAnimator.ofInt(startHeight, targetHeight).apply {
            duration = SCALE_DURATION_MS
            addUpdateListener {
                params.height = it.animatedValue as Int
                layoutParams = params
            }
        }.start()
    }

    private companion object {
        const val SCALE_DURATION_MS = 200L
    }
}
