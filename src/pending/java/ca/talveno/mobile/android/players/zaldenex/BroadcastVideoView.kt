package ca.talveno.mobile.android.players.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.nexstreaming.nexplayerengine.NexVideoRenderer
import ca.talveno.mobile.android.R
import databinding.BroadcastVideoBinding
import dimens.dimensionPixelSize
import display.pxToCompositionRatioWidthFromDimens
import extensions.setupBinding
import flows.observeFlow
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import lifecycle.bindView
import replay.BroadcastVideoViewModel

class BroadcastVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object BroadcastVideoBinder {
        @JvmStatic
        fun bind(
            view: BroadcastVideoView,
            viewModel: BroadcastVideoViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            bindView(view, viewModel, lifecycleOwnerWrapper)

            setupBinding(view.binding, viewModel, lifecycleOwnerWrapper)

            // Shifted means translating right by the composition-ratio width taken from dimens;
            // unshifted means returning to 0.
            observeFlow(
                viewModel.isShiftedHorizontally(), lifecycleOwnerWrapper.lifecycleOwner()
            ) { show ->
                val boolToFloat: (Boolean) -> Float = {
                    if (!it) 0.0f else view.context.pxToCompositionRatioWidthFromDimens()
                }
                view.translationX = boolToFloat(show)
            }
        }
    }

    private val binding = BroadcastVideoBinding.inflate(LayoutInflater.from(context), this, true)

    private val offsetPx = dimensionPixelSize(R.dimen.timeslice_overlay_visible_bottom_view_offset)

    init {
        // Turning off clipping lets the translated content draw outside its bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Null means no position yet. The first non-null value jumps straight to place, later changes
     * animate, and setting the same value again does nothing.
     */
    var positionOffset: Boolean? = null
        set(value) {
            val prevValue = field
            field = value
            value?.let { offsetVisible ->
                if (prevValue != value) {
                    animateOffset(offsetVisible, prevValue != null)
                }
            }
        }

    /**
     * Any running animation is cancelled first, so a quick toggle starts from the current spot
     * instead of racing the old target. Hidden moves the view up by the bottom offset.
     */
    private fun animateOffset(offsetVisible: Boolean, animate: Boolean) {
        animate().cancel()
        val y = if (offsetVisible) {
            0f
        } else {
            -offsetPx.toFloat()
        }

        if (animate) {
            animate().translationY(y).setDuration(300).setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            translationY = y
        }
    }

    val videoRenderer: NexVideoRenderer
        get() = binding.fdplayerBroadcastVideoView
}
