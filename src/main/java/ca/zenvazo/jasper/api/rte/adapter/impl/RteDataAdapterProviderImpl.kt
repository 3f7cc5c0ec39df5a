package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.BlackoutDataAdapter
import ca.zenvazo.jasper.api.adapter.DataAdapterProvider
import ca.zenvazo.jasper.api.adapter.HeartbeatDataAdapter
import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter
import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.adapter.PreviewPlayerDataAdapter
import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter
import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.adapter.SeriesDataAdapter
import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiBlackoutDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiHeartbeatDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiManifestDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiRelatedContentDataAdapterImpl
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiSeriesDataAdapterImpl
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.just

/**
 * Mixes sources: playback context, schedule, up next and preview come from RTE, while blackout,
 * heartbeat, manifest, related content and series use CAPI. Each adapter is created lazily on
 * first access and then reused.
 */
internal class RteDataAdapterProviderImpl(
    rteRepository: RteRepository,
    capiRepository: CapiRepository
) : DataAdapterProvider {
    /**
     * Uses the CAPI blackout adapter, not RteBlackoutDataAdapterImpl, whose verifyBlackout throws
     * NotImplementedError.
     */
    override val blackoutDataAdapter: BlackoutDataAdapter by lazy {
        createCapiBlackoutDataAdapter(capiRepository)
    }

    /**
     * Uses the CAPI heartbeat adapter, not RteHeartbeatDataAdapterImpl, whose heartbeat throws
     * NotImplementedError.
     */
    override val heartbeatDataAdapter: HeartbeatDataAdapter by lazy {
        createCapiHeartbeatDataAdapter(capiRepository)
    }

    /**
     * Uses the CAPI manifest adapter, not RteManifestDataAdapterImpl, whose methods throw
     * NotImplementedError.
     */
    override val manifestDataAdapter: ManifestDataAdapter by lazy {
        createCapiManifestDataAdapter(capiRepository)
    }

    override val playbackContextDataAdapter: PlaybackContextDataAdapter by lazy {
        createRteContentDataAdapter(rteRepository)
    }

    override val relatedContentDataAdapter: RelatedContentDataAdapter by lazy {
        createCapiRelatedContentDataAdapter(capiRepository)
    }

    override val scheduleDataAdapter: ScheduleDataAdapter by lazy {
        createRteScheduleDataAdapter(rteRepository)
    }

    override val seriesDataAdapter: SeriesDataAdapter by lazy {
        createCapiSeriesDataAdapter(capiRepository)
    }

    override val upNextDataAdapter: UpNextDataAdapter by lazy {
        createRteUpNextDataAdapter(rteRepository)
    }

    override val previewPlayerDataAdapter: PreviewPlayerDataAdapter by lazy {
        createRtePreviewPlayerDataAdapter(rteRepository)
    }

    private fun createCapiBlackoutDataAdapter(
        repository: CapiRepository
    ) = CapiBlackoutDataAdapterImpl(repository)

    private fun createCapiHeartbeatDataAdapter(
        repository: CapiRepository
    ) = CapiHeartbeatDataAdapterImpl(repository)

    private fun createCapiManifestDataAdapter(
        repository: CapiRepository
    ) = CapiManifestDataAdapterImpl(repository)

    private fun createRteContentDataAdapter(
        repository: RteRepository
    ) = RteContentDataAdapterImpl(repository)

    private fun createRtePreviewPlayerDataAdapter(
        repository: RteRepository
    ) = RtePreviewPlayerDataAdapterImpl(repository)

    /**
     * vodActive is fixed to just(true), so this adapter always sees VOD as active.
     */
    private fun createCapiRelatedContentDataAdapter(
        repository: CapiRepository
    ) = CapiRelatedContentDataAdapterImpl(
        capiRepository = repository,
        isAuthenticated = just(true)
    )

    private fun createRteScheduleDataAdapter(
        repository: RteRepository
    ) = RteScheduleDataAdapterImpl(repository)

    private fun createCapiSeriesDataAdapter(
        repository: CapiRepository
    ) = CapiSeriesDataAdapterImpl(repository)

    private fun createRteUpNextDataAdapter(
        repository: RteRepository
    ) = RteUpNextDataAdapterImpl(repository)
}
