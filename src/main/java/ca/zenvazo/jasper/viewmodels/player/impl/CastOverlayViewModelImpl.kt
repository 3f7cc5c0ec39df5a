package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperCastOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class CastOverlayViewModelImpl(
    i18n: I18N,
    castDeviceFriendlyName: Publisher<String>,
    platform: JasperPlatform,
    private val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    castRemoteUseCase: JasperCastRemoteUseCase
) : MutableViewModel(), JasperCastOverlayViewModel {

    /**
     * Only the ENDED state counts as finished; every other cast state keeps the casting-to
     * message.
     */
    private val castPlayerEnded = castRemoteUseCase.castPlayerState.map {
        it == JasperCastPlayerState.ENDED
    }

    override val castMessage = label {
        // Both streams must emit before any text appears, because the message needs the device
        // name and the ended flag together.
        text = castDeviceFriendlyName
            .safeCombine(castPlayerEnded)
            .map { (friendlyName, castPlayerEnded) ->
                if (castPlayerEnded) {
                    i18n.get(JasperKWordTranslation.CASTING_END_PLAYBACK_MESSAGE)
                } else {
                    "${i18n.get(JasperKWordTranslation.CASTING_TO)} $friendlyName"
                }
            }
        // On web, the message is hidden at the SMALL and MINI display sizes; on other platforms it
        // shows at every size.
        hidden = playerViewDisplaySize.map {
            it in listOf(JasperPlayerViewDisplaySize.SMALL, JasperPlayerViewDisplaySize.MINI) && platform.isWeb(false)
        }
    }
}
