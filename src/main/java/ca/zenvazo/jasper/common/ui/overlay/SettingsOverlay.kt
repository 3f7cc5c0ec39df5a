package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.JasperPlaybackOptionViewModelAdapter
import ca.zenvazo.jasper.common.utils.slideInLeftWithAlpha
import ca.zenvazo.jasper.common.utils.slideInRightWithAlpha
import ca.zenvazo.jasper.databinding.ViewJasperSettingsBinding
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListBinding

class SettingsOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewModel: JasperSettingsViewModel? = null

    private val binding by lazy { inflateBinding(context) }

    private fun inflateBinding(context: Context): ViewJasperSettingsBinding {
        val inflater = LayoutInflater.from(context)
        return ViewJasperSettingsBinding.inflate(inflater, this, true)
    }

    /**
     * Only one menu is shown at a time: the outgoing menu is hidden at once, and focus moves when
     * the incoming slide animation finishes.
     */
    private fun toggleSubMenu(isOpen: Boolean) = if (isOpen) {
        binding.mainMenu.root.isGone = true
        binding.subMenu.root.slideInRightWithAlpha { focusSubMenuBackButton() }
    } else {
        binding.subMenu.root.isGone = true
        binding.mainMenu.root.slideInLeftWithAlpha { focusMainMenuCloseButton() }
    }

    private fun focusSubMenuBackButton() {
        binding.subMenu.backButton.run {
            configureAccessibilityOrdering(this, OverlayMenuType.SubMenu)
            focusMenuAfterSwitch(OverlayMenuType.SubMenu)
        }
    }

    private fun focusMainMenuCloseButton() {
        binding.mainMenu.closeButton.run {
            configureAccessibilityOrdering(this, OverlayMenuType.MainMenu)
            focusMenuAfterSwitch(OverlayMenuType.MainMenu)
        }
    }

    /**
     * Built when the node info is requested, so the advanced settings visibility is read at that
     * time rather than when the delegate is set.
     */
    private fun configureAccessibilityOrdering(view: View, config: OverlayMenuType) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    when (config) {
                        OverlayMenuType.SubMenu -> {
                            // Points traversal at whichever title is actually shown, advanced
                            // settings when visible, otherwise playback speed.
                            if (binding.subMenu.advancedSettings.root.isVisible) {
                                info.setTraversalBefore(
                                    binding.subMenu.advancedSettings.title
                                )
                            } else {
                                info.setTraversalBefore(binding.subMenu.playbackSpeedSettings.title)
                            }
                        }
                        OverlayMenuType.MainMenu -> {
                            info.setTraversalBefore(binding.mainMenu.title)
                        }
                    }
                    // The super call comes after setTraversalBefore, so the base delegate
                    // populates the node after the ordering hint is set.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            }
        )
    }

    /**
     * Posted so the focus action runs on a later main-thread pass, after the animation callback
     * returns.
     */
    private fun focusMenuAfterSwitch(config: OverlayMenuType) {
        when (config) {
            OverlayMenuType.MainMenu -> binding.mainMenu.closeButton.post { clickMainMenuClose() }
            OverlayMenuType.SubMenu -> binding.subMenu.backButton.post { clickSubMenuBack() }
        }
    }

    private fun clickMainMenuClose() {
        // Forces accessibility focus onto the close button
        binding.mainMenu.closeButton.performAccessibilityAction(
            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
        )
    }

    private fun clickSubMenuBack() {
        // Forces accessibility focus onto the back button
        binding.subMenu.backButton.performAccessibilityAction(
            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
        )
    }

    fun bind(viewModel: JasperSettingsViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel

        binding.apply {
            setVariable(BR.viewModel, viewModel)
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }

        // Observe if we have to show the main menu or submenu
        viewModel.isSubMenuOpen.observe(lifecycleOwnerWrapper.lifecycleOwner) { isSubMenuOpen ->
            toggleSubMenu(isSubMenuOpen)
        }

        binding.subMenu.playbackSpeedSettings.options.run {
            layoutManager = LinearLayoutManager(context)
            adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            // Without an item animator, option rows are not animated when the speed list updates.
            itemAnimator = null

            ListBinding.bind(this, viewModel.playbackSpeeds.speedOptions)
        }
    }

    /**
     * Only the data binding is released; the observers set in bind stay tied to the lifecycle
     * owner.
     */
    fun unbind() {
        binding.unbind()
    }
}
