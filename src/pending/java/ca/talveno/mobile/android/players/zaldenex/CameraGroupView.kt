package ca.talveno.mobile.android.players.zaldenex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cameras.CameraGroupViewModel
import cameras.CameraGroupingViewModel
import cameras.ChannelGroups
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.Marker
import databinding.CameraGroupBinding
import extensions.setupBinding
import flows.observeFlow
import interpolation.lerp
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.math.roundToInt

class CameraGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CameraGroupBinding.inflate(LayoutInflater.from(context), this, true)

    private fun applyChannelId(channelId: Int) {
        this.channelId = channelId
    }

    private fun applyEnabled(enabled: Boolean) {
        this.enabledGroup = enabled
    }

    private fun onCompositionReady(composition: LottieComposition) {
        updateFrame()
    }

    fun bind(
        viewModel: CameraGroupViewModel, viewModelGrouping: CameraGroupingViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        this.viewModel = viewModel
        this.viewModelGrouping = viewModelGrouping

        bindViewModel(this, viewModel, lifecycleOwnerWrapper)

        setupBinding(binding, viewModel, lifecycleOwnerWrapper)

        observeFlow(viewModel.channelId(), lifecycleOwnerWrapper.lifecycleOwner(), ::applyChannelId)
        observeFlow(viewModel.isEnabled(), lifecycleOwnerWrapper.lifecycleOwner(), ::applyEnabled)
        binding.cameraGroupAnimation.addLottieOnCompositionLoadedListener(::onCompositionReady)
    }

    fun bindLifecycle(lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
    }

    private val composition: LottieComposition?
        get() = binding.cameraGroupAnimation.composition

    private val markerActiveEnd: Marker?
        get() = composition?.getMarker("Active-End")
    private val markerActiveStart: Marker?
        get() = composition?.getMarker("Active-Start")
    private val markerInactive: Marker?
        get() = composition?.getMarker("Inactive")

    private var activeStartFrame: Int = 0
    private var activeEndFrame: Int = 0
    private var lastFrame: Int? = null

    /**
     * Maps a channel marker to a frame between the active start and end markers. The centre
     * channel's index maps to the midpoint, lower indices map into the first half and higher ones
     * into the second. For example, with start 0, end 100, centre index 2 and last index 4: index
     * 1 gives frame 25 and index 3 gives frame 75. A group with a single channel always uses the
     * start frame.
     */
    private fun frameForMarker(marker: String): Int? {
        val channelFrames = viewModel?.channelFrameMap() ?: return null

        if (channelFrames.channels().size == 1) {
            return activeStartFrame
        }

        val frame = channelFrames.indexOf(marker) ?: return null
        // Null until updateFrame has worked out the centre index.
        val startFrame = lastFrame ?: return null

        var f = (activeStartFrame + (activeEndFrame - activeStartFrame) / 2f)
        if (frame < startFrame) {
            f = lerp(
                activeStartFrame.toFloat(),
                f, (frame.toFloat() / startFrame)
            )
        } else if (frame > startFrame) {
            f = lerp(
                f,
                activeEndFrame.toFloat(),
                (frame - startFrame).toFloat() / (channelFrames.channels().lastIndex - startFrame)
            )
        }

        return f.roundToInt()
    }

    /**
     * Does nothing unless this group's own channel is a camera channel.
     */
    fun updateFrameForChannel(channel: Int) {
        if (!enabledGroup || !ChannelGroups.isCameraChannel(channelId)) {
            return
        }

        val marker = viewModel?.channelFrameMap()?.markerFor(channel.toString()) ?: return
        val frame = frameForMarker(marker) ?: return
        binding.cameraGroupAnimation.setFrame(frame)
    }

    /**
     * Selection follows whether the channel is a camera channel; the frame is recalculated only
     * when the value actually changes.
     */
    private var channelId: Int = -1
        set(value) {
            val changed = field != value
            field = value
            this.isSelected = ChannelGroups.isCameraChannel(value)
            if (changed) {
                updateFrame()
            }
        }

    /**
     * A disabled group is drawn at half opacity.
     */
    private var enabledGroup: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            this.isEnabled = value
            this.alpha = if (field) 1f else 0.5f
            if (changed) {
                updateFrame()
            }
        }

    private var viewModel: CameraGroupViewModel? = null
    private var viewModelGrouping: CameraGroupingViewModel? = null

    /**
     * Needs all three markers and a view model. Otherwise it returns without changing anything,
     * and it runs again when the composition loads.
     */
    private fun updateFrame() {
        val activeEnd = markerActiveEnd?.startFrame?.toInt() ?: return
        val activeStart = markerActiveStart?.startFrame?.toInt() ?: return
        val inactive = markerInactive?.startFrame?.toInt() ?: return

        val channelFrames = viewModel?.channelFrameMap() ?: return

        // A disabled group always shows the Inactive frame, whatever channel is selected.
        if (!enabledGroup) {
            binding.cameraGroupAnimation.setFrame(inactive)
        } else if (ChannelGroups.isCameraChannel(channelId)) {
            activeStartFrame = activeStart
            activeEndFrame = activeEnd

            // The centre channel's index is saved so frameForMarker can split the range around it.
            val lastFrameId = channelFrames.markerFor(channelFrames.centerChannel())
            lastFrame = channelFrames.indexOf(lastFrameId.toString())

            val markerChannel = channelFrames.markerFor(channelId.toString()) ?: return
            val frame = frameForMarker(markerChannel) ?: return

            binding.cameraGroupAnimation.setFrame(frame)
        } else {
            binding.cameraGroupAnimation.setFrame(inactive)
        }
    }

    override fun onDetachedFromWindow() {
        binding.cameraGroupAnimation.v()
        super.onDetachedFromWindow()
    }

    companion object Defaults {}
}
