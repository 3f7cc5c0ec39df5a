package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase

class VideoItemDataTimeMetaDataUseCasePreview : VideoItemDataTimeMetaDataUseCase {
    override fun getVideoTimeMetaData(videoViewData: VideoViewData): String {
        return videoViewData.lastModifiedDateTime.toString()
    }

    override fun getElapsedTime(publishedDate: String): String {
        return "Last week"
    }

    override fun formatStartAndEndTime(
        startTime: String?,
        endTime: String?,
        utc: Boolean
    ): String {
        // String concatenation turns a null end into the text "null", e.g. ("8:00", null) gives
        // "8:00 - null"; utc is ignored.
        return startTime + " - " + endTime
    }

    override fun getVideoTimeMetaDataForAccessibility(
        videoViewData: VideoViewData
    ): String {
        // The accessibility variants reuse the visual text, so both always match.
        return getVideoTimeMetaData(videoViewData)
    }

    override fun getElapsedTimeForAccessibility(publishedDate: String): String {
        return getElapsedTime(publishedDate)
    }

    override fun formatStartAndEndTimeForAccessibility(
        startTime: String?,
        endTime: String?,
        utc: Boolean
    ): String {
        return formatStartAndEndTime(startTime, endTime, utc)
    }
}
