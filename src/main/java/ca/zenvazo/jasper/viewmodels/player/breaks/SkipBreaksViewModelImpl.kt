package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class SkipBreaksViewModelImpl(
        private val currentBreak: Publisher<JasperBreak>,
        override var hidden: Publisher<Boolean>,
        private val i18n: I18N,
        useShortText: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        platform: JasperPlatform,
        private val castSkipItemsUseCase: JasperWebCastSkipBreaksUseCase,
        seekAction: (JasperBreak) -> Unit
) : JasperBaseSkipBreaksViewModel(currentBreak, seekAction), JasperSkipBreaksViewModel {

    override val skipAction: Publisher<ViewModelAction> = just(ViewModelAction(::onSkipPressed))

    // Casting is only taken into account on the web platform
    private val isCasting = if (platform.isWeb(false)) isCasting else just(false)

    /**
     * Re-selects the message source each time casting toggles, so the label follows whichever of
     * the local break or the cast skip item is driving playback.
     */
    override val skipMessage = this.isCasting.switchMap(::selectMessage)

    override val skipButton: JasperSkipBreaksButtonViewModel = SkipBreaksButtonViewModelImpl(
            i18n,
            useShortText,
            skipAction,
            skipMessage,
            hidden.reverse()
    )

    private fun selectMessage(isCasting: Boolean) =
            if (isCasting) buildCastMessage() else buildBreakMessage()

    /**
     * Inactive breaks are filtered out, so the message keeps its last label instead of being
     * cleared when a break ends.
     */
    private fun buildBreakMessage(): Publisher<String> =
            currentBreak
                    .filter(::isActiveBreak)
                    .map(::breakLabel)
                    .shared()

    private fun isActiveBreak(it: JasperBreak): Boolean = it != JasperBreak.inactive

    private fun breakLabel(`break`: JasperBreak): String = when (`break`.type) {
        JasperBreak.Type.INTRO -> i18n.get(JasperKWordTranslation.SKIP_INTRO)
        JasperBreak.Type.RECAP -> i18n.get(JasperKWordTranslation.SKIP_RECAP)
    }

    private fun buildCastMessage(): Publisher<String> =
            castSkipItemsUseCase.skipItem
                    .filter(::isActiveSkipItem)
                    .map(::castSkipLabel)
                    .shared()

    private fun isActiveSkipItem(it: JasperCastSkipItem) = it != JasperCastSkipItem.inactive

    /**
     * Matching is case-insensitive, so "SkipIntro" and "skipintro" give the same label. Any other
     * value is logged and yields an empty label rather than failing.
     */
    private fun castSkipLabel(it: JasperCastSkipItem) = when (it.skipMessage.lowercase()) {
        "skiprecap" -> i18n.get(JasperKWordTranslation.SKIP_RECAP)
        "skipintro" -> i18n.get(JasperKWordTranslation.SKIP_INTRO)
        else -> {
            JasperLogger.instance.w("SkipBreaksViewModel", "CastSkipItem message is not recognized")
            ""
        }
    }

    /**
     * Reads the casting state at press time, so a press skips on whichever device is playing at
     * that moment.
     */
    private fun onSkipPressed(any: Any?) {
        Promise.from(isCasting).onSuccess(::performSkip)
    }

    /**
     * While casting, the skip is sent through the cast use case instead of seeking the local
     * player.
     */
    private fun performSkip(isCasting: Boolean) {
        if (isCasting) {
            castSkipItemsUseCase.skipBreak()
        } else {
            this.skipBreak()
        }
    }
}
