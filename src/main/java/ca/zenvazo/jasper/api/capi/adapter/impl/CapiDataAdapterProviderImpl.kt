package ca.zenvazo.jasper.api.capi.adapter.impl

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
import ca.zenvazo.jasper.api.capi.repository.CapiRepository

import org.reactivestreams.Publisher

/**
 * Supplies CAPI-backed adapters. Each adapter is built on first request and the same instance is
 * returned afterwards. All adapters share one repository.
 */
class CapiDataAdapterProviderImpl(
    capiRepository: CapiRepository,
    isAuthenticated: Publisher<Boolean>
) : DataAdapterProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still construct only one
     * adapter.
     */
    private val blackoutAdapter = lazy { CapiBlackoutDataAdapterImpl(capiRepository) }
    private val heartbeatAdapter = lazy { CapiHeartbeatDataAdapterImpl(capiRepository) }
    private val manifestAdapter = lazy { CapiManifestDataAdapterImpl(capiRepository) }
    /**
     * Only the playback context, related content, up next and preview player adapters receive the
     * authentication publisher.
     */
    private val playbackContextAdapter = lazy { CapiPlaybackContextDataAdapterImpl(capiRepository, isAuthenticated) }
    private val relatedContentAdapter = lazy { CapiRelatedContentDataAdapterImpl(capiRepository, isAuthenticated) }
    private val scheduleAdapter = lazy { CapiScheduleDataAdapterImpl(capiRepository) }
    private val seriesAdapter = lazy { CapiSeriesDataAdapterImpl(capiRepository) }
    private val upNextAdapter = lazy { CapiUpNextDataAdapterImpl(capiRepository, isAuthenticated) }
    private val previewPlayerAdapter = lazy { CapiPreviewPlayerDataAdapterImpl(capiRepository, isAuthenticated) }

    override val blackoutDataAdapter: BlackoutDataAdapter get() = blackoutAdapter.value
    override val heartbeatDataAdapter: HeartbeatDataAdapter get() = heartbeatAdapter.value
    override val manifestDataAdapter: ManifestDataAdapter get() = manifestAdapter.value
    override val playbackContextDataAdapter: PlaybackContextDataAdapter get() = playbackContextAdapter.value
    override val relatedContentDataAdapter: RelatedContentDataAdapter get() = relatedContentAdapter.value
    override val scheduleDataAdapter: ScheduleDataAdapter get() = scheduleAdapter.value
    override val seriesDataAdapter: SeriesDataAdapter get() = seriesAdapter.value
    override val upNextDataAdapter: UpNextDataAdapter get() = upNextAdapter.value
    override val previewPlayerDataAdapter: PreviewPlayerDataAdapter get() = previewPlayerAdapter.value
}
