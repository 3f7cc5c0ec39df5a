package ca.zenvazo.jasper.api.capi.repository

/**
 * Omits DemoRepository and all playback calls, exposing only content, series and schedule lookups.
 */
interface CastCapiRepository : ContentRepository, CapiSeriesRepository, ScheduleRepository
