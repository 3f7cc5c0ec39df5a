package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import kotlin.math.roundToInt

/**
 * Simple custom [ProgressBar] with optional ad markers.
 */
class JasperCastMiniControllerProgressBar(
    context: Context,
    attributeSet: AttributeSet
) : ProgressBar(context, attributeSet) {

    /**
     * Marker timestamps are in milliseconds and are divided by 1000 before mapping, so progress
     * and max are expected to be in seconds.
     */
    var markers: List<JasperSeekBarMarker> = listOf()
    var color: Int? = null

    /**
     * Both drawables are vertically centered on their own intrinsic height; the progress layer
     * spans from 0 to the current progress only.
     */
    private fun drawProgress(canvas: Canvas, backgroundDrawable: Drawable, progressBackgroundDrawable: Drawable) {
        backgroundDrawable.setBounds(
            0,
            (height - backgroundDrawable.intrinsicHeight) / 2,
            width,
            (height - backgroundDrawable.intrinsicHeight) / 2 + backgroundDrawable.intrinsicHeight
        )
        backgroundDrawable.draw(canvas)

        progressBackgroundDrawable.setBounds(
            0,
            (height - progressBackgroundDrawable.intrinsicHeight) / 2,
            progressToPixels(progress),
            (height - progressBackgroundDrawable.intrinsicHeight) / 2 + progressBackgroundDrawable.intrinsicHeight
        )
        progressBackgroundDrawable.draw(canvas)
    }

    /**
     * Markers start at their timestamp position rather than centering on it, and are drawn at half
     * their intrinsic height.
     */
    private fun drawMarkers(canvas: Canvas, markerDrawable: Drawable) {
        val yCenter = height / 2
        val markerHeight = markerDrawable.intrinsicHeight / 2
        val markerWidth = markerDrawable.intrinsicWidth

        // Timestamp 90500 ms becomes 90 seconds; the fraction is dropped before the Int
        // conversion.
        markers.forEach { marker ->
            val leftBounds = progressToPixels((marker.timestampInMilliseconds / 1000).toInt())
            markerDrawable.setBounds(leftBounds, yCenter - markerHeight, leftBounds + markerWidth, yCenter + markerHeight)
            markerDrawable.draw(canvas)
        }
    }

    /**
     * Converts a value found in the progress range to a horizontal pixel position within this
     * view's width, e.g. with a width of 1000 pixels and a maximum of 100, the 15 progress point
     * is at (15 * 1000) / 100 = 150 pixels. Returns 0 when the result is not a number.
     */
    private fun progressToPixels(value: Int): Int {
        // A max of 0 with a value of 0 gives NaN, which is mapped to 0 below.
        val pixelPosition = (value.toFloat() / max * width)
        return if (pixelPosition.isNaN()) 0 else pixelPosition.roundToInt()
    }

    /**
     * Drawables are fetched fresh on every draw, so a color applied here never leaks into other
     * users of the same resources.
     */
    override fun onDraw(canvas: Canvas) {
        // Retrieve the drawables we will need to draw this progress bar
        val progressBackground = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_background)!!
        var progressBackgroundExtension = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_progress_background)!!
        val progressMarker = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_ad_marker)!!

        // Set drawables colors if needed

        color?.let { color ->
            progressBackgroundExtension.setColor(color)?.let {
                // The tinted copy replaces the original only when setColor returns one; otherwise
                // the untinted drawable is drawn.
                progressBackgroundExtension = it
            }
        }

        // Draw all the drawables we will need for this progress bar
        drawProgress(canvas, progressBackground, progressBackgroundExtension)
        // Markers are drawn last so they sit on top of the progress fill.
        drawMarkers(canvas, progressMarker)
    }
}
