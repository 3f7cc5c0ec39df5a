package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Button whose image, label, hint and tap action all follow the latest value of playButtonAction;
 * every property is a separate map of that one publisher.
 */
internal class WebCastPlayPauseButtonViewModelImpl(
    i18n: I18N,
    playButtonAction: Publisher<JasperCastPlayButtonAction>,
    onTogglePlayPause: ViewModelAction,
    onWatchAgain: ViewModelAction
) : MutableButtonViewModel(), JasperPlayPauseButtonViewModel {

    companion object {
        /**
         * Hint text comes from the matching translation key; the middle argument is false for all
         * three actions.
         */
        private fun createAccessibilityHint(i18n: I18N, action: JasperCastPlayButtonAction): ViewModelAccessibilityHint {
            return when (action) {
                JasperCastPlayButtonAction.PLAY -> ViewModelAccessibilityHint(
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    false,
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT))
                JasperCastPlayButtonAction.WATCH_AGAIN -> ViewModelAccessibilityHint(
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON),
                    false,
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON_HINT_ANNOUNCEMENT))
                JasperCastPlayButtonAction.PAUSE -> ViewModelAccessibilityHint(
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                    false,
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT))
            }
        }

        /**
         * Each case must stay in step with createAccessibilityHint so the label and hint describe
         * the same action.
         */
        private fun resolveAccessibilityLabel(i18n: I18N, action: JasperCastPlayButtonAction): String {
            return when (action) {
                JasperCastPlayButtonAction.PLAY -> i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
                JasperCastPlayButtonAction.WATCH_AGAIN -> i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON)
                JasperCastPlayButtonAction.PAUSE -> i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
            }
        }

        /**
         * Only WATCH_AGAIN gets its own action; PLAY and PAUSE both go to the toggle, which
         * decides direction itself.
         */
        private fun selectAction(watchAgainAction: ViewModelAction, togglePlayPauseAction: ViewModelAction, selected: JasperCastPlayButtonAction): ViewModelAction {
            return when (selected) {
                JasperCastPlayButtonAction.WATCH_AGAIN -> watchAgainAction
                else -> togglePlayPauseAction
            }
        }

        /**
         * Each state pairs a normal image with its highlighted variant for the pressed state.
         */
        private fun createImageResource(action: JasperCastPlayButtonAction): StateSelector<TrikotImageResource> {
            return when (action) {
                JasperCastPlayButtonAction.PLAY -> StateSelector(JasperImageResource.PLAY_BUTTON, JasperImageResource.PLAY_BUTTON_HIGHLIGHTED)
                JasperCastPlayButtonAction.WATCH_AGAIN -> StateSelector(JasperImageResource.WATCH_AGAIN_BUTTON, JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED)
                JasperCastPlayButtonAction.PAUSE -> StateSelector(JasperImageResource.PAUSE_BUTTON, JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED)
            }
        }
    }

    /**
     * The when blocks above have no else branch, so adding a value to JasperCastPlayButtonAction
     * fails to compile until it is handled here.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = playButtonAction.map(::createImageResource)
    override var accessibilityLabel: Publisher<String> = playButtonAction.map { action -> resolveAccessibilityLabel(i18n, action) }
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = playButtonAction.map { action -> createAccessibilityHint(i18n, action) }
    override var action: Publisher<ViewModelAction> = playButtonAction.map { action -> selectAction(onWatchAgain, onTogglePlayPause, action) }
}
