package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import org.reactivestreams.Publisher

/**
 * Watches a live stream for blackouts and reports each one found through onBlackout while the app,
 * casting and player states allow checking.
 */
interface LivePlaybackBlackoutMonitor {
    fun monitorLivePlaybackBlackout(
        applicationStatePublisher: Publisher<ApplicationState>,
        isCasting: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        request: BlackoutRequest,
        onBlackout: (JasperBlackout) -> Unit,
    )
}
