package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.um.model.Token

/**
 * Adapter that lets combineData take a named class instead of a lambda; the constructor fixes
 * every argument that does not come from the combined flows.
 */
internal class CarouselCombineLambda(
    private val impl: VideoThumbnailUseCaseImpl,
    private val configuration: Configuration,
    private val forceRefresh: Boolean,
    private val sourceId: String,
    private val collectionId: String
) : suspend (VideosResponseData, Array<ScheduleResponseData>, Token?, LogoType) -> Any? {
    override suspend fun invoke(
        videosData: VideosResponseData,
        schedules: Array<ScheduleResponseData>,
        token: Token?,
        logo: LogoType
    ): Any? =
        impl.buildCarouselViewData(
            mediaCollection = videosData,
            configuration = configuration,
            schedules = schedules,
            forceRemoveNotAvailableVideos = forceRefresh,
            token = token,
            sourceId = sourceId,
            collectionId = collectionId,
            logoType = logo
        )
}
