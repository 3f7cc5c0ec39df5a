package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.JasperPlaybackOptionViewModelAdapter
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperLanguagesMenuBinding
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class LanguageOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Width of each option list in the panel style, in pixels; 130 dp becomes 390 px at a density
     * of 3.
     */
    private val optionsWidth = OPTION_WIDTH_DP.dpToPx

    /**
     * Inflated on first access and attached to this layout, so the views exist only once binding
     * is read.
     */
    private val bindingLazy: ViewJasperLanguagesMenuBinding by lazy { ViewJasperLanguagesMenuBinding.inflate(LayoutInflater.from(context), this, true) }
    val binding
        get() = bindingLazy

    /**
     * Kept so unbind can remove the observers registered in bind.
     */
    private var audioTracksLiveData: LiveData<*>? = null
    private var textTracksLiveData: LiveData<*>? = null

    private var viewModel: JasperLanguageOverlayViewModel? = null

    /**
     * Observers are added on every call without removing earlier ones; call unbind before binding
     * again.
     */
    fun bind(viewModel: JasperLanguageOverlayViewModel, overlayStyle: LanguageOverlayStyle, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        with(binding) {
            this@LanguageOverlay.viewModel = viewModel
            setVariable(BR.viewModel, viewModel)
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            this.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

            // Each list's elements are exposed as LiveData so the adapters below can receive them.
            val audioTracks = viewModel.trackListViewModel.audioTracksList.elements.asLiveData()
            val textTracks = viewModel.trackListViewModel.textTracksList.elements.asLiveData()
            audioTracksLiveData = audioTracks
            textTracksLiveData = textTracks

            ccOptions.bindViewModel(viewModel.trackListViewModel.textTracksList, lifecycleOwnerWrapper)
            audioOptions.bindViewModel(viewModel.trackListViewModel.audioTracksList, lifecycleOwnerWrapper)

            with(audioOptions) {
                adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
                layoutManager = LinearLayoutManager(context)
                // Item animations are off, so list updates are applied without animating.
                itemAnimator = null
                // The adapter is read at emission time; if it was replaced with another type, the
                // cast throws, and if it is null, the update is dropped.
                audioTracks.observe(lifecycleOwnerWrapper.lifecycleOwner) { (adapter as JasperPlaybackOptionViewModelAdapter?)?.submitList(it) }
            }

            with(ccOptions) {
                adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
                layoutManager = LinearLayoutManager(context)
                itemAnimator = null
                textTracks.observe(lifecycleOwnerWrapper.lifecycleOwner) { (adapter as JasperPlaybackOptionViewModelAdapter?)?.submitList(it) }
            }

            // Runs after the adapters are set so the layout widths apply to the configured lists.
            applyStyle(overlayStyle)
            setupAccessibility()
            // Must come after setupAccessibility so the close button already has its traversal
            // order when it takes focus.
            requestCloseFocus()
        }
    }

    private fun applyStyle(overlayStyle: LanguageOverlayStyle) {
        when (overlayStyle) {
            LanguageOverlayStyle.PANEL -> {
                // Panel style wraps the panel around the two fixed-width lists.
                binding.languageOverlayPanelView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.audioOptions.layoutParams.width = optionsWidth
                binding.ccOptions.layoutParams.width = optionsWidth
            }
            LanguageOverlayStyle.FULLSCREEN -> {
                binding.languageOverlayPanelView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // A width of 0 lets the ConstraintLayout constraints size the lists to fill the
                // full-screen panel.
                binding.audioOptions.layoutParams.width = 0
                binding.ccOptions.layoutParams.width = 0
            }
        }
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(binding.closeButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Places the close button before the title in accessibility traversal order.
                info.setTraversalBefore(binding.title)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    fun unbind() {
        // Observers are removed only if a wrapper was bound; the lifecycle owner comes from the
        // binding.
        binding.lifecycleOwnerWrapper?.let {
            audioTracksLiveData?.removeObservers(it.lifecycleOwner)
            textTracksLiveData?.removeObservers(it.lifecycleOwner)
        }
        binding.unbind()
    }

    private fun requestCloseFocus() {
        // Posted so focus is requested after the view has been attached and laid out.
        binding.closeButton.post { binding.closeButton.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null) }
    }

    companion object {
        private const val OPTION_WIDTH_DP = 130
    }
}
