package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.utils.setColor
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState

import kotlin.math.max
import kotlin.math.roundToInt

class JasperTvSeekBar(
    context: Context,
    attributeSet: AttributeSet,
) : AppCompatSeekBar(context, attributeSet), SeekBar.OnSeekBarChangeListener {
    private var thumbWidth: Int = 0
    private var viewModel: JasperTvSeekBarViewModel? = null
    private var tooltip: View? = null
    private var tooltipLayoutListener: View.OnLayoutChangeListener? = null
    private var focusState: JasperTvSeekbarFocusState? = null
    private var useBigThumb: Boolean = false
    private var thumbCenterX: Float? = null

    var color: Int? = null
    var markers = listOf<JasperSeekBarMarker>()

    fun bind(viewModel: JasperTvSeekBarViewModel) {
        this.viewModel = viewModel
        setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is measured in seconds; for example, progress 90 becomes a scrub timestamp of
        // 90000 ms. Only user changes reach the view model.
        val timestamp = progress.toLong() * 1000
        if (fromUser) {
            viewModel?.setCurrentScrubTimestamp(timestamp)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // With no focus state yet, the default drawable states are returned unchanged.
        val currentFocusState = focusState ?: return super.onCreateDrawableState(extraSpace)
        return createFocusDrawableState(extraSpace, currentFocusState)
    }

    private fun createFocusDrawableState(
        extraSpace: Int,
        focusState: JasperTvSeekbarFocusState
    ): IntArray {
        return when(focusState){
            JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON -> {
                // One extra slot is reserved for the custom focus state merged in below; without
                // it, mergeDrawableStates would have no room for the added attribute.
                val drawableState = super.onCreateDrawableState(extraSpace + 1)
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_seekbar_focus_button))
                drawableState
            }
            JasperTvSeekbarFocusState.SEEKBAR -> {
                val drawableState = super.onCreateDrawableState(extraSpace + 1)
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_seekbar_focus_seekbar))
                drawableState
            }
            else -> {
                super.onCreateDrawableState(extraSpace)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        var backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_background)!!
        var progressBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_progress_background)!!
        val thumbDrawable = ContextCompat.getDrawable(context, if (useBigThumb) R.drawable.jasper_tv_seekbar_big_thumb else R.drawable.jasper_tv_seekbar_small_thumb)!!
        val adMarkerDrawable = ContextCompat.getDrawable(context, R.drawable.jasper_player_overlay_seekbar_ad_marker)!!
        // If setColor returns null, the uncoloured drawable is kept.
        color?.let { color -> progressBackgroundDrawable = progressBackgroundDrawable.setColor(color) ?: progressBackgroundDrawable }
        // thumbWidth is recorded before drawing, because progressToX subtracts it from the usable
        // track width.
        thumbWidth = thumbDrawable.intrinsicWidth

        // Drawing order sets stacking: the track first, then the progress fill, then the markers,
        // with the thumb on top.
        drawBackground(canvas, backgroundDrawable, progressBackgroundDrawable)
        drawMarkers(canvas, adMarkerDrawable)
        drawThumb(canvas, thumbDrawable)
    }

    private fun drawBackground(
        canvas: Canvas,
        backgroundDrawable: Drawable,
        progressBackgroundDrawable: Drawable
    ) {
        backgroundDrawable.setBounds(
            0,
            (height - backgroundDrawable.intrinsicHeight) / 2,
            width,
            backgroundDrawable.intrinsicHeight + (height - backgroundDrawable.intrinsicHeight) / 2
        )
        backgroundDrawable.draw(canvas)

        progressBackgroundDrawable.setBounds(
            0,
            (height - progressBackgroundDrawable.intrinsicHeight) / 2,
            progressToX(progress),
            progressBackgroundDrawable.intrinsicHeight +
                    (height - progressBackgroundDrawable.intrinsicHeight) / 2
        )
        progressBackgroundDrawable.draw(canvas)
    }

    private fun drawMarkers(canvas: Canvas, adMarkerDrawable: Drawable) {
        val halfHeight = height / 2
        val halfMarkerHeight = adMarkerDrawable.intrinsicHeight / 2
        val halfMarkerWidth = adMarkerDrawable.intrinsicWidth / 2

        markers.forEach { marker ->
            val markerProgress = (marker.timestampInMilliseconds / 1000).toInt()
            // Markers use the full width, not width minus thumb, so they are not offset the way
            // the progress fill and thumb are.
            val markerX = progressToX(markerProgress, ignoreThumbWidthInProgress = false)
            adMarkerDrawable.setBounds(
                markerX - halfMarkerWidth,
                halfHeight - halfMarkerHeight,
                markerX + halfMarkerWidth,
                halfHeight + halfMarkerHeight
            )
            adMarkerDrawable.draw(canvas)
        }
    }

    private fun drawThumb(canvas: Canvas, thumbDrawable: Drawable) {
        val halfHeight = height / 2
        val halfThumbHeight = thumbDrawable.intrinsicHeight / 2
        val thumbRightminusIntrinsicWidth = (width - thumbDrawable.intrinsicWidth)
        // The thumb's left edge is capped so that the thumb never extends past the right edge of
        // the view.
        val thumbLeft = progressToX(progress).coerceAtMost(thumbRightminusIntrinsicWidth)
        val thumbRight = thumbLeft + thumbDrawable.intrinsicWidth
        // This centre uses the platform thumb's bounds plus this view's x position, not thumbLeft
        // computed above.
        thumbCenterX = (thumbDrawable.intrinsicWidth / 2) + thumb.bounds.left + x
        thumbCenterX?.let {
            positionTooltip(it)
        }

        thumbDrawable.setBounds(
            thumbLeft,
            halfHeight - halfThumbHeight,
            thumbRight,
            halfHeight + halfThumbHeight
        )
        thumbDrawable.draw(canvas)

    }

    /**
     * Converts progress to pixels. For example, with width 1000, a thumb width of 40 and max 100,
     * progress 50 gives 50 / 100 * 960 = 480. When max is 0, the result is NaN and 0 is returned
     * instead.
     */
    private fun progressToX(progress: Int, ignoreThumbWidthInProgress: Boolean = true): Int {
        val thumbOffset = if (ignoreThumbWidthInProgress) thumbWidth else 0
        val maxX = width - thumbOffset
        val progressInX = progress.toFloat() / max * maxX
        return if (!progressInX.isNaN()) progressInX.roundToInt() else 0
    }

    /**
     * Any listener on a previously set tooltip is removed first, so an old tooltip is no longer
     * repositioned.
     */
    fun setTooltip(seekBarTooltip: View) {
        tooltipLayoutListener?.let { listener ->
            tooltip?.removeOnLayoutChangeListener(listener)
        }
        val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onTooltipLayoutChanged(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        tooltip = seekBarTooltip
        seekBarTooltip.addOnLayoutChangeListener(listener)
        tooltipLayoutListener = listener
    }

    private fun onTooltipLayoutChanged(
        jasperTvSeekBar: JasperTvSeekBar,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val tooltipWidth = right - left
        val oldTooltipWidth = oldRight - oldLeft
        // The tooltip is repositioned only when its width changes, because its centring depends on
        // that width.
        if (tooltipWidth != oldTooltipWidth) {
            thumbCenterX?.let {
                positionTooltip(it)
            }
        }
    }

    /**
     * The tooltip is centred on the thumb, clamped so it stays within 0 and the right edge of the
     * root view.
     */
    private fun positionTooltip(thumbCenterX: Float) {
        val tooltip = tooltip
        if (tooltip == null) {
            return
        }
        val seekBarTooltipHalfWidth = tooltip.width / 2f
        tooltip.x = if (thumbCenterX + seekBarTooltipHalfWidth > rootView.right) {
            (rootView.right - tooltip.width).toFloat()
        } else {
            max(thumbCenterX - seekBarTooltipHalfWidth, 0f)
        }
    }

    /**
     * Only the SEEKBAR state uses the big thumb. refreshDrawableState re-runs
     * onCreateDrawableState with the new state.
     */
    fun updateFocusState(focusState: JasperTvSeekbarFocusState) {
        this.focusState = focusState
        useBigThumb = focusState == JasperTvSeekbarFocusState.SEEKBAR
        refreshDrawableState()
    }

}
