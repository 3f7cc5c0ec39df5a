package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction.PAUSE
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction.PLAY
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction.WATCH_AGAIN
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.WebCastPlayPauseButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

@Suppress("FunctionName")
internal class JasperWebCastControlOverlayViewModelFactoryImpl(
    private val i18n: I18N,
    private val korePlayerProperties: JasperKorePlayerProperties,
    private val castRemoteUseCase: JasperCastRemoteUseCase
) : JasperWebCastControlOverlayViewModelFactory {
    override fun createWebCastPlayPauseButtonTooltip(): MutableLabelViewModel = label {
        // The tooltip follows the cast action the button will perform, not the player state
        // itself. Linear content says "stop" rather than "pause" for the pause action.
        text = playPauseAction.safeCombine(korePlayerProperties.requiresLinearPlayback).map {
            val action = it.first
            val tocairoTranslation = when (it.second) {
                true -> JasperKWordTranslation.TOOLTIP_STOP
                false -> JasperKWordTranslation.TOOLTIP_PAUSE
            }
            val localizedTranslation = i18n[tocairoTranslation]
            // This when covers every action value, so adding a new one to the enum will fail to
            // compile here until a tooltip is chosen for it.
            when (action) {
                PLAY -> i18n[JasperKWordTranslation.TOOLTIP_PLAY]
                PAUSE -> localizedTranslation
                WATCH_AGAIN -> i18n[JasperKWordTranslation.TOOLTIP_WATCH_AGAIN]
            }
        }
    }

    /**
     * Repeated states are dropped and the stream is shared, so the tooltip and the button react
     * once per real change from a single upstream subscription.
     */
    private val castPlayerState: Publisher<JasperCastPlayerState> = castRemoteUseCase
        .castPlayerState
        .distinctUntilChanged()
        .shared()

    /**
     * Paused states, including a paused ad, offer play, ended offers watch again, and every other
     * state, such as playing or buffering, offers pause.
     */
    private val playPauseAction: Publisher<JasperCastPlayButtonAction> = castPlayerState
        .map { castPlayerState ->
            when (castPlayerState) {
                JasperCastPlayerState.PAUSED -> PLAY
                JasperCastPlayerState.PAUSED_AD -> PLAY
                JasperCastPlayerState.ENDED -> WATCH_AGAIN
                else -> PAUSE
            }
        }
        .distinctUntilChanged()
        .shared()

    override fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel {
        return WebCastPlayPauseButtonViewModelImpl(
            i18n = i18n,
            playButtonAction = playPauseAction,
            onTogglePlayPause = ViewModelAction {
                // The use case decides whether this click plays or pauses; the action value itself
                // is not passed along.
                castRemoteUseCase.playPauseButtonInteraction()
            },
            onWatchAgain = ViewModelAction {
                // Replay is a separate callback because ended content needs a restart rather than
                // a play/pause toggle.
                castRemoteUseCase.replayContent()
            }
        )
    }
}
