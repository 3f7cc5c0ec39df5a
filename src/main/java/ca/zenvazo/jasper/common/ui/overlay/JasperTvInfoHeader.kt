package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoHeaderBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction

class JasperTvInfoHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated lazily on first access, so the header's child views are added only
     * when bind() or the focus listener first touches them.
     */
    private val binding: ViewJasperPlayerTvInfoHeaderBinding by lazy {
        inflateBinding()
    }

    private fun inflateBinding(): ViewJasperPlayerTvInfoHeaderBinding {
        // Inflating with attachToRoot true adds the layout's views directly under this
        // ConstraintLayout.
        val binding = ViewJasperPlayerTvInfoHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        return binding
    }

    private fun bindAccessibility(
        view: View,
        infoHeaderTvViewModel: JasperTvHeaderViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) = with(view) {
        // One delegate carries both the "Button" role and the hint updates, so the hint observer
        // and the view share the same instance.
        val jasperMutableAccessibilityDelegate =
            JasperMutableAccessibilityDelegate().updateRole("Button")

        // The content description follows the view model's label for as long as the lifecycle
        // owner is active.
        infoHeaderTvViewModel.accessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            contentDescription = it
        }
        observeAndroidTvAccessibilityHint(
            infoHeaderTvViewModel.androidTvAccessibilityHint,
            lifecycleOwnerWrapper,
            jasperMutableAccessibilityDelegate
        )
        ViewCompat.setAccessibilityDelegate(view, jasperMutableAccessibilityDelegate)
    }

    /**
     * Focused, the labels turn black with a dark grey logo card and the tooltip shows; unfocused,
     * they return to white with a transparent card and the tooltip is hidden.
     */
    private fun setUpInfoHeaderFocusListener(infoHeader: View) {
        infoHeader.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.infoHeaderLiveChannelName.setTextColor(Color.BLACK)
                binding.infoHeaderContentMainTitle.setTextColor(Color.BLACK)
                binding.infoHeaderContentSeriesSubtitle.setTextColor(Color.BLACK)
                binding.infoHeaderContentSchedule.setTextColor(Color.BLACK)
                // Opaque dark grey: alpha 255, red, green and blue 41 each.
                binding.infoHeaderLiveChannelLogoImageContainer.setCardBackgroundColor(
                    Color.argb(
                        255,
                        41,
                        41,
                        41
                    )
                )
                binding.infoHeaderTooltip.isVisible = true
            } else {
                binding.infoHeaderLiveChannelName.setTextColor(Color.WHITE)
                binding.infoHeaderContentMainTitle.setTextColor(Color.WHITE)
                binding.infoHeaderContentSeriesSubtitle.setTextColor(Color.WHITE)
                binding.infoHeaderContentSchedule.setTextColor(Color.WHITE)
                binding.infoHeaderLiveChannelLogoImageContainer.setCardBackgroundColor(
                    Color.TRANSPARENT
                )
                binding.infoHeaderTooltip.isGone = true
            }
        }
    }

    /**
     * The view model and lifecycle owner are set on the binding first, so that layout expressions
     * can observe them before the listeners and accessibility are attached.
     */
    fun bind(headerTvViewModel: JasperTvHeaderViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, headerTvViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        binding.infoHeader.bindAction(headerTvViewModel, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(binding.infoHeaderTooltip, headerTvViewModel.tooltip, lifecycleOwnerWrapper)
        setUpInfoHeaderFocusListener(binding.infoHeader)
        // Accessibility is bound last, so the delegate set here replaces any delegate installed by
        // the earlier bindings.
        bindAccessibility(binding.infoHeader, headerTvViewModel, lifecycleOwnerWrapper)
    }

    // Focus stays on the current view except when moving down
    override fun focusSearch(focused: View, direction: Int): View {
        // Every direction except down returns the focused view itself, so left, right and up key
        // presses never move focus out of the header.
        return if (direction != FOCUS_DOWN) {
            focused
        } else {
            super.focusSearch(focused, direction)
        }
    }
}
