package ca.zenvazo.jasper.viewmodels.player.blackout

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.blackout.impl.BlackoutOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.blackout.impl.TvBlackoutOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

class JasperBlackoutOverlayComponent(
    private val player: JasperKorePlayer,
    blackout: Publisher<JasperBlackout>,
    i18N: I18N,
) {
    /**
     * Both view models are created lazily, so only the one a platform reads is built and
     * subscribes to the blackout stream.
     */
    private val viewModelLazy = lazy {
        BlackoutOverlayViewModelImpl(
            i18N = i18N,
            blackout = blackout,
            shouldShowBackButton = just(player.brandConfiguration.playerConfiguration.isBackArrowEnabled()),
            navigateBackBlock = ::navigateBack
        )
    }

    private val tvViewModelLazy = lazy {
        TvBlackoutOverlayViewModelImpl(
            i18N = i18N,
            blackout = blackout,
            shouldShowBackButton = just(player.brandConfiguration.playerConfiguration.isBackArrowEnabled()),
            navigateBackBlock = ::tvNavigateBack,
        )
    }

    /**
     * Reading this property builds the phone view model on first access and reuses it afterwards.
     */
    val viewModel: JasperBlackoutOverlayViewModel by viewModelLazy

    val tvViewModel: JasperTvBlackoutOverlayViewModel by tvViewModelLazy

    /**
     * The back interaction is reported to the player before navigating, so it is recorded even if
     * navigation ends the session.
     */
    private fun navigateBack() {
        player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
        player.navigateBack()
    }

    /**
     * Same reporting and navigation as navigateBack, used by the TV view model's back button.
     */
    private fun tvNavigateBack() {
        player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
        player.navigateBack()
    }
}
