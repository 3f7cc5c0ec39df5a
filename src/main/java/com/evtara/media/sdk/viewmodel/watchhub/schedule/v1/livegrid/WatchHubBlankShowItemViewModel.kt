package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

/**
 * A grid cell with no content beyond its identifier and span.
 */
interface WatchHubBlankShowItemViewModel : IdentifiableGridSpanViewModel
