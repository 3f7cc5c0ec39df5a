package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TrickPlayUseCase {
    /**
     * Receives the offline, enabled and live flags directly. Callers pass all state explicitly.
     */
    fun fetchTrickPlay(
        contentId: String,
        contentPackageId: String,
        destination: String,
        accessToken: String?,
        encryptedLocation: String?,
        isOffline: Boolean,
        isTrickPlayEnabled: Boolean,
        isLive: Boolean
    ): Publisher<JasperTrickPlay>

    /**
     * Returns Unit. Results come back through the update callback, possibly several times or not
     * at all.
     */
    fun updateTrickPlay(
        sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
        destinationCode: String,
        accessToken: String?,
        isTrickPlayEnabled: Boolean,
        update: (jasperTrickPlay: JasperTrickPlay) -> Unit,
    )
}
