package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import com.evtara.media.sdk.model.domain.ApiSource
import org.koin.core.annotation.Single

@Single
class VideoViewDataMapper(
    dateParserFactory: DateParserFactory
) {
    /**
     * Matches whole-second UTC stamps such as 2020-01-31T12:00:00Z; used for CAPI dates.
     */
    private val isoDateParser = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss'Z'")
    /**
     * Matches stamps with milliseconds and a zone, used only for the DAPI publishing date.
     */
    private val isoMillisDateParser = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSz")

    fun mapFromCapiVideo(
        capiVideo: VideoItemData,
        collectionUrl: String? = null,
        collectionId: String? = null
    ): VideoViewData {
        // Only the first content package feeds contentId and the live schedule overrides; with
        // none, all three are null.
        val contentPackage = capiVideo.contentPackages?.firstOrNull()
        return VideoViewData(
            id = capiVideo.id,
            mediaId = capiVideo.media?.id,
            contentId = contentPackage?.id?.toString(),
            contentCategory = capiVideo.media?.type ?: "",
            name = capiVideo.name,
            desc = capiVideo.desc,
            isLive = capiVideo.isLive,
            lastModifiedDateTime = capiVideo.lastModifiedDateTime?.let { isoDateParser.tryParseDateOrNull(it) },
            isAuthenticationRequired = capiVideo.authentication?.required == true,
            resourceCodes = capiVideo.authentication?.resources?.map { it.resourceCode } ?: listOf(),
            scheduleStartDateTime = contentPackage?.scheduleStartDateTime?.let { isoDateParser.tryParseDateOrNull(it) },
            scheduleEndDateTime = contentPackage?.scheduleEndDateTime?.let { isoDateParser.tryParseDateOrNull(it) },
            hasTsnPlusTag = capiVideo.hasTsnPlusTag,
            source = ApiSource.CAPI,
            episode = capiVideo.episode,
            channelAffiliate = capiVideo.channelAffiliate,
            collectionUrl = collectionUrl,
            collectionId = collectionId
        )
    }

    /**
     * DAPI carries the numeric id as a string; toInt throws if axisId is not a valid Int, and the
     * same value fills both id and mediaId.
     */
    fun mapFromDapiVideo(
        dapiVideo: VideoNewsModel,
        collectionUrl: String? = null,
        collectionId: String? = null
    ) =
        VideoViewData(
            id = AxisContentId(dapiVideo.axisId.toInt()),
            mediaId = dapiVideo.axisId.toInt(),
            contentId = dapiVideo.id,
            name = dapiVideo.title,
            desc = dapiVideo.description,
            isLive = dapiVideo.live,
            lastModifiedDateTime = isoMillisDateParser.tryParseDateOrNull(dapiVideo.publishingDate),
            isAuthenticationRequired = dapiVideo.authenticationRequired,
            categories = dapiVideo.categories,
            source = ApiSource.DAPI,
            collectionUrl = collectionUrl,
            collectionId = collectionId
        )
}
