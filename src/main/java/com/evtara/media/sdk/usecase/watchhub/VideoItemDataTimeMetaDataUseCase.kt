package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData

/**
 * Each time value has a plain form and a separate accessibility form, so callers must pick the
 * matching pair.
 */
public interface VideoItemDataTimeMetaDataUseCase {
    public fun getElapsedTime(publishedDate: String): String
    public fun getElapsedTimeForAccessibility(publishedDate: String): String
    public fun getVideoTimeMetaData(videoViewData: VideoViewData): String
    public fun getVideoTimeMetaDataForAccessibility(videoViewData: VideoViewData): String
    /**
     * Start and end times are optional, and utc defaults to true.
     */
    public fun formatStartAndEndTime(startTime: String?, endTime: String?, utc: Boolean = true): String
    public fun formatStartAndEndTimeForAccessibility(startTime: String?, endTime: String?, utc: Boolean = true): String
}
