package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.player.impl.CastOverlayViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.reverse
import org.reactivestreams.Publisher

/**
 * Wraps the cast overlay view model and ties its visibility to the casting state.
 */
class JasperCastOverlayComponent(
    i18n: I18N,
    platform: JasperPlatform,
    isCasting: Publisher<Boolean>,
    castDeviceFriendlyName: Publisher<String>,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    castRemoteUseCase: JasperCastRemoteUseCase
) {
    /**
     * Hidden is the inverse of isCasting, so the overlay shows only while casting.
     */
    val viewModel: JasperCastOverlayViewModel =
        CastOverlayViewModelImpl(
            i18n,
            castDeviceFriendlyName,
            platform,
            playerViewDisplaySize,
            castRemoteUseCase
        ).also { it.hidden = isCasting.reverse() }
}
