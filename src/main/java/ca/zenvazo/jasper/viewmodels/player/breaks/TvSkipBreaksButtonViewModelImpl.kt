package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class TvSkipBreaksButtonViewModelImpl(
        private val i18n: I18N,
        override var action: Publisher<ViewModelAction>,
        currentBreak: Publisher<JasperBreak>,
        override var isAccessibilityElement: Publisher<Boolean>,
        platform: JasperPlatform
) : MutableViewModel(), JasperTvSkipBreaksButtonViewModel {

    // Must be initialized before the properties derived from it
    private val buttonState = currentBreak
            .filter(::isActiveBreak)
            .map(::buildButtonState)
            .shared()

    /**
     * The role never changes, so it is resolved once at construction.
     */
    override val accessibilityRole: Publisher<String> =
            just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))

    override val label: MutableLabelViewModel = label(::configureLabel)
    override var accessibilityLabel: Publisher<String> = buttonState.map(::extractLabel)
    /**
     * On Android TV the generic hint never emits; that platform reads androidTvAccessibilityHint
     * instead.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> =
            if (platform == JasperPlatform.ANDROID_TV) PropertyFactory.never()
            else buttonState.map(::extractHint)

    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint> =
            buttonState.map(::buildTvHint)

    private fun extractHint(it: ButtonState): ViewModelAccessibilityHint {
        return it.accessibilityHint
    }

    private fun extractLabel(it: ButtonState):String {
            return it.accessibilityLabel
    }

    /**
     * The state only acts as a trigger: every active break gets the same default button hint and
     * prefix. The hint is first emitted at the first active break.
     */
    private fun buildTvHint(it: ButtonState): AndroidTvViewModelAccessibilityHint {
            return AndroidTvViewModelAccessibilityHint(
                    ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_DEFAULT_BUTTON)),
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX),
                    true
            )
    }

    private fun configureLabel(labelViewModel: MutableLabelViewModel) {
        labelViewModel.text = buttonState.map(::extractText)
    }

    private fun extractText(it: ButtonState): String {
            return it.text
    }

    private fun isActiveBreak(it: JasperBreak): Boolean = it != JasperBreak.inactive

    /**
     * INTRO and RECAP each map to their own TV text, accessibility label and hint. The exhaustive
     * when must gain a branch if a new break type is added.
     */
    private fun buildButtonState(it: JasperBreak): ButtonState {
        return when (it.type) {
            JasperBreak.Type.INTRO -> ButtonState(
                    i18n.get(JasperKWordTranslation.SKIP_INTRO_TV),
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_INTRO_TV),
                    ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_INTRO_HINT_TV))
            )
            JasperBreak.Type.RECAP -> ButtonState(
                    i18n.get(JasperKWordTranslation.SKIP_RECAP_TV),
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_RECAP_TV),
                    ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SKIP_RECAP_HINT_TV))
            )
        }
    }

    private data class ButtonState(
            val text: String,
            val accessibilityLabel: String,
            val accessibilityHint: ViewModelAccessibilityHint
    )
}
