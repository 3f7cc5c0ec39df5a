package ca.zenvazo.jasper.api.adapter

/**
 * Exposes one adapter of each kind as a property, so callers share instances instead of creating
 * them.
 */
interface DataAdapterProvider {
    val playbackContextDataAdapter: PlaybackContextDataAdapter
    val manifestDataAdapter: ManifestDataAdapter
    val blackoutDataAdapter: BlackoutDataAdapter
    val heartbeatDataAdapter: HeartbeatDataAdapter
    val previewPlayerDataAdapter: PreviewPlayerDataAdapter
    val upNextDataAdapter: UpNextDataAdapter
    val scheduleDataAdapter: ScheduleDataAdapter
    val seriesDataAdapter: SeriesDataAdapter
    val relatedContentDataAdapter : RelatedContentDataAdapter
}
