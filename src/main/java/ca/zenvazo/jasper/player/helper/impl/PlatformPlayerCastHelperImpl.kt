package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerCastHelper
import ca.zenvazo.jasper.player.sessionInfo

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Starts casting the current session's streaming request on the platform player.
 */
class PlatformPlayerCastHelperImpl(
    private val platformPlayer: JasperPlatformPlayer,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val cancellableManager: CancellableManager,
) : PlatformPlayerCastHelper {

    /**
     * Waits for session info in the data state and for an initial cast time, then casts once.
     */
    override fun castContent(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        startPosition: Duration?,
    ): Promise<Pair<DataState.Data<JasperPlaybackSessionInfo, Throwable>, Duration>> =
        Promise.from(
            currentPlaybackSession
                .sessionInfo()
                .filterIsData()
                .safeCombine(
                    platformPlayer.initialCastTime.filterNotNull().map { max(it, 0L).toDuration(DurationUnit.MILLISECONDS) },
                ),
            cancellableManager
        ).onSuccess { (dataState, initialCastTime) ->
            dataState.value.playbackRequest.asStreamingRequest()?.let { playbackRequest ->
                platformPlayer.castContent(
                    playbackRequest.copy(
                        startPositionInSeconds = startPosition?.inWholeSeconds ?: initialCastTime.inWholeSeconds
                    ),
                    isLive = dataState.value.contentMetadata.isLive,
                    playerConfig = playerConfiguration,
                    brandConfiguration = brandConfiguration
                )
            }
        }
}
