package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import kotlin.math.roundToInt

/**
 * Seek bar that draws its own progress, ad markers and thumb.
 */
internal class JasperSeekBar(
        context: Context,
        attributeSet: AttributeSet
) : AppCompatSeekBar(context, attributeSet) {

    /**
     * Cached in onDraw before any position is computed; it is 0 until the first draw.
     */
    private var thumbWidth = 0

    /**
     * Returns the current thumb center X (which takes into account the thumb width).
     */
    var actualThumbCenterX = 0
        private set

    var markers: List<JasperSeekBarMarker> = listOf()
    var color: Int? = null
    var thumbColor: Int? = null
    var useSmallThumb = false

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
     * Markers are shifted by half the thumb width so they line up with the thumb center, which
     * sits half a thumb right of the mapped position.
     */
    private fun drawMarkers(canvas: Canvas, markerDrawable: Drawable, thumbDrawable: Drawable) {
        val yCenter = height / 2
        val markerHeight = markerDrawable.intrinsicHeight / 2
        val markerWidth = markerDrawable.intrinsicWidth / 2

        markers.forEach { marker ->
            val xMiddle = progressToPixels((marker.timestampInMilliseconds / 1000).toInt())
            markerDrawable.setBounds(
                xMiddle - markerWidth + thumbDrawable.intrinsicWidth / 2,
                yCenter - markerHeight,
                xMiddle + markerWidth + thumbDrawable.intrinsicWidth / 2,
                yCenter + markerHeight
            )
            markerDrawable.draw(canvas)
        }
    }

    /**
     * Draws the thumb at the mapped progress, clamped so its right edge never passes the view
     * width.
     */
    private fun drawThumb(canvas: Canvas, thumbDrawable: Drawable) {
        val yCenter = height / 2
        val thumbHeight = thumbDrawable.intrinsicHeight / 2

        // Thumb should always stay within the bounds of the progress bar.
        val xTopLeft = progressToPixels(progress).coerceAtMost(width - thumbDrawable.intrinsicWidth)
        val xBottomRight = xTopLeft + thumbDrawable.intrinsicWidth

        // Keeps track of where the center of the thumb is drawn
        actualThumbCenterX = xTopLeft + thumbDrawable.intrinsicWidth / 2

        thumbDrawable.setBounds(
            xTopLeft,
            yCenter - thumbHeight,
            xBottomRight,
            yCenter + thumbHeight
        )
        thumbDrawable.draw(canvas)
    }

    /**
     * Converts a value found in the progress range to a horizontal pixel position within this
     * view's width minus the thumb's width, so the thumb always fits inside the view. Returns 0
     * when the result is not a number.
     */
    private fun progressToPixels(value: Int): Int {
        // Uses width minus thumb width, e.g. width 1020, thumb 20, max 100 and value 50 gives 500
        // pixels.
        val pixelPosition = (value.toFloat() / max * (width - thumbWidth))
        return if (pixelPosition.isNaN()) 0 else pixelPosition.roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        // Retrieve the drawables we will need to draw this progressBar
        val progressBackground = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_background)!!
        var progressBackgroundExtension = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_progress_background)!!
        val thumbResource = if (useSmallThumb) R.drawable.jasper_player_overlay_seekbar_thumb_small else R.drawable.jasper_player_overlay_seekbar_thumb
        val thumb = ContextCompat.getDrawable(context, thumbResource)!!
        val progressMarker = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_ad_marker)!!

        // Set drawables colors if needed
        val progressThumb = thumbColor?.let { thumb.setColor(it) } ?: thumb
        // The tinted copy replaces the original only when setColor returns one.
        color?.let { progressBackgroundExtension.setColor(it) }?.let {
            progressBackgroundExtension = it
        }

        // Keep track of the thumb's width, this is used to ensure the thumb stays within the
        // bounds of the progress bar.
        thumbWidth = thumb.intrinsicWidth

        // Draw all the drawables we will need for this progress bar
        drawProgress(canvas, progressBackground, progressBackgroundExtension)
        drawMarkers(canvas, progressMarker, thumb)
        // The thumb is drawn last so it covers the progress and any marker beneath it.
        drawThumb(canvas, progressThumb)
    }
}
