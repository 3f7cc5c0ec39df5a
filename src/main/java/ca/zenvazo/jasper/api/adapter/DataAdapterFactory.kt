package ca.zenvazo.jasper.api.adapter

/**
 * One create method per adapter type; each call returns an adapter that the caller owns and wires
 * up.
 */
interface DataAdapterFactory {
    fun createPlaybackContextDataAdapter(): PlaybackContextDataAdapter
    fun createManifestDataAdapter(): ManifestDataAdapter
    fun createBlackoutDataAdapter(): BlackoutDataAdapter
    fun createHeartbeatDataAdapter(): HeartbeatDataAdapter
    fun createPreviewPlayerDataAdapter(): PreviewPlayerDataAdapter
    fun createUpNextDataAdapter(): UpNextDataAdapter
    fun createScheduleDataAdapter(): ScheduleDataAdapter
    fun createSeriesDataAdapter(): SeriesDataAdapter
    fun createRelatedContentDataAdapter(): RelatedContentDataAdapter
}
