package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.viewmodels.button
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.NTuple5
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Builds the accessibility toggle that shows or hides player controls, as a mobile button and as a
 * TV view sharing its label, hint and action.
 */
class JasperAccessibilityOverlayComponent(
    i18n: I18N,
    accessibilityUseCase: JasperAccessibilityUseCase,
    shouldBeAccessibleOnMobile: Publisher<Boolean>,
    isPanelOrUpNextOverlayHidden: Publisher<Boolean>,
    isPlayingAdsOrInError: Publisher<Boolean>,
    isInBlackout: Publisher<Boolean>,
    isTvOverlayHidden: Publisher<Boolean>,
    private val updatePlayerOverlayVisibility: () -> Unit
) {

    /**
     * Read once and shared by both views so their hidden state follows the same source.
     */
    private val accessibilityActive = accessibilityUseCase.isAccessibilityActive()

    val toggleControlsForAccessibilityButton: ButtonViewModel = button {
        configureToggleButton(shouldBeAccessibleOnMobile, i18n, this)
    }

    val tvToggleControlsForAccessibilityView: ViewModel = MutableViewModel().apply {
        // The TV element is exposed only when the overlay predicate holds; distinctUntilChanged
        // stops repeated equal values from re-announcing it.
        isAccessibilityElement = accessibilityActive
            .safeCombine(
                isPanelOrUpNextOverlayHidden,
                isPlayingAdsOrInError,
                isInBlackout,
                isTvOverlayHidden
            )
            .map { isAccessibilityOverlayShown(it) }
            .distinctUntilChanged()

        // Reuses the button's publishers so both platforms read the same text and trigger the same
        // toggle.
        accessibilityLabel = toggleControlsForAccessibilityButton.accessibilityLabel
        accessibilityHint = toggleControlsForAccessibilityButton.accessibilityHint
        action = toggleControlsForAccessibilityButton.action
        // Hidden whenever accessibility is inactive, independent of the overlay predicate.
        hidden = accessibilityActive.reverse()
    }

    private fun configureToggleButton(
        shouldBeAccessibleOnMobile: Publisher<Boolean>,
        i18n: I18N,
        button: MutableButtonViewModel
    ) {
        // On mobile, whether the button is an accessibility element comes straight from the
        // caller's flag.
        button.isAccessibilityElement = shouldBeAccessibleOnMobile
        button.accessibilityLabel =
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_VIDEO_PLAYER).just()
        button.accessibilityHint =
            ViewModelAccessibilityHint(
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_TOGGLE_CONTROLS_HINT)
            ).just()
        // Tapping only asks the owner to update overlay visibility; this component keeps no
        // visibility state.
        button.action = ViewModelAction { updatePlayerOverlayVisibility() }.just()
        button.hidden = accessibilityActive.reverse()
    }

    /**
     * Destructuring follows the safeCombine argument order; reordering either side silently swaps
     * meanings.
     */
    private fun isAccessibilityOverlayShown(tuple: NTuple5<Boolean, Boolean, Boolean, Boolean, Boolean>): Boolean {
        val (
            accessibilityActive,
            isPanelOrUpNextOverlayHidden,
            isPlayingAdsOrInError,
            isInBlackout,
            isTvOverlayHidden
        ) = tuple
        // True only while accessibility is active, both overlays are hidden and no ads, error or
        // blackout are showing.
        return accessibilityActive &&
            isTvOverlayHidden &&
            isPanelOrUpNextOverlayHidden &&
            !isPlayingAdsOrInError &&
            !isInBlackout
    }
}
