package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

/**
 * A grid cell shown while a schedule slot has not loaded yet.
 */
interface WatchHubPendingShowItemViewModel : IdentifiableGridSpanViewModel
