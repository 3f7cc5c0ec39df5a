/*
 * Lays out three camera group child views and drives them from one CameraGroupingViewModel. The
 * static Binder.bind is the entry point; it forwards to the private bind, which gives each child
 * the lifecycle wrapper and then rebinds the children whenever the view model emits a group list.
 * Setting currentChannel passes the new channel to every child's updateFrameForChannel, while
 * positionOffset slides the whole view vertically.
 */
package ca.talveno.mobile.android.players.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import cameras.CameraGroupingViewModel
import ca.talveno.mobile.android.R
import databinding.CameraGroupingBinding
import dimens.dimensionPixelSize
import extensions.animateTranslationY
import extensions.observeLiveData
import extensions.setupBinding
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class CameraGroupingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object Binder {
        @JvmStatic
        fun bind(
            view: CameraGroupingView, viewModel: CameraGroupingViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.bind(viewModel, lifecycleOwnerWrapper)
        }
    }

    /**
     * Read once at construction; it is the downward shift used when the offset is hidden.
     */
    private val offsetPx = dimensionPixelSize(R.dimen.timeslice_overlay_visible_top_view_offset)
    private val binding = CameraGroupingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means no position yet. The first non-null value jumps straight to place, later changes
     * animate over 300 ms, and repeating the same value does nothing. Hidden moves the view down
     * by the top offset.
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

    private fun animateOffset(offsetVisible: Boolean, animate: Boolean) {
        // Cancelling first lets a quick toggle start from the current spot instead of racing the
        // old target.
        animate().cancel()
        val y = if (offsetVisible) {
            0f
        } else {
            offsetPx.toFloat()
        }

        // The setter passes false only for the first non-null value, so the initial placement is
        // instant and later changes animate.
        if (animate) {
            animateTranslationY(this, 300L, y, DecelerateInterpolator())
        } else {
            translationY = y
        }
    }

    private fun bind(
        viewModel: CameraGroupingViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindViewModel(this, viewModel, lifecycleOwnerWrapper)

        setupBinding(binding, viewModel, lifecycleOwnerWrapper)

        // Children get the lifecycle wrapper here, before any group list arrives; their own bind
        // calls happen later, inside the observer.
        binding.firstCameraGroup.bindLifecycle(lifecycleOwnerWrapper)
        binding.secondCameraGroup.bindLifecycle(lifecycleOwnerWrapper)
        binding.thirdCameraGroup.bindLifecycle(lifecycleOwnerWrapper)

        observeLiveData(viewModel.cameraGroups(), lifecycleOwnerWrapper.lifecycleOwner()) {
            // Exactly three groups are expected, one per child view; any other count is ignored
            // and the earlier bindings stay in place.
            if (it.size != 3) {
                return@observeLiveData
            }

            // Group i goes to child i, and every child also receives this grouping view model.
            binding.firstCameraGroup.bind(it[0], viewModel, lifecycleOwnerWrapper)
            binding.secondCameraGroup.bind(it[1], viewModel, lifecycleOwnerWrapper)
            binding.thirdCameraGroup.bind(it[2], viewModel, lifecycleOwnerWrapper)
        }
    }

    /**
     * Child groups are updated only when the channel changes.
     */
    var currentChannel = 0
        set(value) {
            // The field starts at 0, so setting 0 before any other value leaves the children
            // untouched.
            if (field != value) {
                binding.firstCameraGroup.updateFrameForChannel(value)
                binding.secondCameraGroup.updateFrameForChannel(value)
                binding.thirdCameraGroup.updateFrameForChannel(value)
            }
            field = value
        }
}
