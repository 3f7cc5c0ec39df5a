package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.date.DateParser
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.extensions.asAccessibilityDuration
import com.evtara.media.sdk.extensions.asDataStateFlow
import com.evtara.media.sdk.helper.formatter.TimeSpanFormatter
import com.evtara.media.sdk.model.capi.video.ImageData
import com.evtara.media.sdk.model.capi.video.ScheduleData
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import com.evtara.media.sdk.model.dapi.highestQualityImage
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.personalization.CollectionPersonalizationUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.viewdata.getTagImage
import com.evtara.media.sdk.usecase.viewdata.getTagLabel
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoAnalyticsData
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import korlibs.time.TimeSpan
import korlibs.time.fromSeconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Builds the [VideoThumbnailItemViewData] list of a collection, from the C-API, the D-API or the P-API.
 */
@Single
class VideoThumbnailUseCaseImpl(
    private val imageProviderUseCase: ImageProviderUseCase,
    private val videoAuthorizationUseCase: VideoAuthorizationUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val videoItemDataTimeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase,
    private val watchHubWidgetsRepository: WatchHubWidgetsRepository,
    private val personalizationUseCase: CollectionPersonalizationUseCase,
    private val tokenUseCase: TokenUseCase,
    private val dateProvider: DateProvider,
    dateParserFactory: DateParserFactory,
    private val i18N: I18N,
    private val videoViewDataMapper: VideoViewDataMapper,
) : VideoThumbnailUseCase {

    /**
     * The pattern expects an ISO offset ("Z" or "+HH:MM") after the seconds. Schedule times
     * without an offset fail to parse and are skipped.
     */
    private val dateParser = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ssXXX")

    /**
     * Transform input data flow in VideoThumbnailItemViewData.
     *
     */
    private fun buildCapiThumbnailItems(
        videosResponseData: VideosResponseData,
        configuration: Configuration,
        scheduleDataResponseList: Array<ScheduleResponseData>,
        showRecommendations: Boolean,
        token: Token,
        collectionUrl: String?,
        collectionId: String?,
        logoType: LogoType,
    ): List<VideoThumbnailItemViewData> {
        // Helps us keeping track of the data objects received from the data sources.
        // It will transform it into the ViewData used by the UI
        fun buildViewDataItem(
            itemIndex: Int,
            videoItemData: VideoItemData,
        ): VideoThumbnailItemViewData {
            // Only an image typed THUMBNAIL is used; other image types are ignored.
            val image = videoItemData.images.orEmpty().firstOrNull { it.type == ImageData.Type.THUMBNAIL }
            // Schedules are looked up by position, so the schedules array must be in the same
            // order as the configured channels. A video whose name matches no channel gets -1,
            // which getOrNull turns into no schedule.
            val scheduleData = findCurrentSchedule(
                scheduleDataResponseList.getOrNull(getChannelIndex(videoItemData, configuration)),
                dateParser,
                dateProvider,
            )
            // Schedule qualifiers win over keywords even when the qualifier list is empty. An
            // empty list is not null, so the keywords are then never used.
            val numericIdList = scheduleData?.qualifiers ?: videoItemData.keywords.orEmpty().mapNotNull { it.name }
            val team = findTeamEntity(numericIdList, configuration)
            val imageUrl = team?.let { getTeamLogoUrl(it, logoType = logoType) }
            val teamName = team?.fullName
            val itemViewData = videoViewDataMapper.mapFromCapiVideo(
                capiVideo = videoItemData,
                collectionUrl = collectionUrl,
                collectionId = collectionId,
            )
            // A current schedule's name replaces the video's own name, so a channel stream shows
            // the program now airing.
            val titleText = scheduleData?.title ?: videoItemData.name ?: ""
            val isLive = videoItemData.isLive
            val tagLabel = itemViewData.getTagLabel(i18N)
            // The channel is left out of the accessibility label when it would only repeat the
            // title, compared ignoring case.
            val channelName = if (titleText.equals(tagLabel, ignoreCase = true).not()) tagLabel else null
            val isUserAuthorized = videoAuthorizationUseCase.hasVideoAuthorization(itemViewData, token)
            val timeInformationAccessibility = getTimeMetaDataForAccessibility(itemViewData, scheduleData)
            val durationText = getDurationText(isLive, videoItemData)
            val durationInformationAccessibility = durationText.asAccessibilityDuration(i18N)

            // The current schedule's first image wins over the video's THUMBNAIL image. Without
            // either, the URL is empty.
            return VideoThumbnailItemViewData(
                headerImageUrl = imageUrl.orEmpty(),
                headerTitle = teamName.orEmpty(),
                title = titleText,
                thumbnailUrl = scheduleData?.images?.firstOrNull()?.url ?: image?.url.orEmpty(),
                isLive = isLive,
                videoDuration = durationText,
                information = getTimeMetaData(itemViewData, scheduleData),
                videoViewData = itemViewData,
                showRecommendations = showRecommendations,
                videoAnalyticsData = VideoAnalyticsData(
                    videoPosition = itemIndex,
                    contentCategory = videoItemData.media?.type ?: "",
                    name = itemViewData.name,
                    mediaId = itemViewData.mediaId,
                    contentId = itemViewData.contentId
                ),
                channelTagImage = itemViewData.getTagImage(),
                isUserAuthorized = isUserAuthorized,
                accessibilityText = buildAccessibilityLabel(
                    title = titleText,
                    isLive = isLive,
                    isUserAuthorized = isUserAuthorized,
                    channelName = channelName,
                    timeInformation = timeInformationAccessibility,
                    durationInformation = durationInformationAccessibility,
                ),
            )
        }

        // Duplicates by id keep their first occurrence. Indexes are assigned after deduplication,
        // so analytics positions stay contiguous.
        return videosResponseData
            .items
            .distinctBy { it.id }
            .mapIndexed { index, videoItem -> buildViewDataItem(index, videoItem) }
    }

    /**
     * Transform Dapi input data flow in VideoThumbnailItemViewData.
     *
     */
    private fun buildDapiThumbnailItems(
        feedResponseData: FeedResponse,
        configuration: Configuration?,
        showRecommendations: Boolean,
        token: Token,
        collectionUrl: String?,
        collectionId: String?,
        logoType: LogoType,
    ): List<VideoThumbnailItemViewData> {
        // Helps us keeping track of the data objects received from the data sources.
        // It will transform it into the ViewData used by the UI
        fun buildViewDataItem(
            itemIndex: Int,
            videoItemData: VideoNewsModel,
        ): VideoThumbnailItemViewData {
            val numericIdList = videoItemData.categories
            // With no configuration, items are still built but carry no team logo or name.
            val team = configuration?.let { findTeamEntity(numericIdList, it) }
            val imageUrl = team?.let { getTeamLogoUrl(it, logoType = logoType) }
            val teamName = team?.fullName
            val titleText = videoItemData.title ?: ""
            val isLive = videoItemData.live
            val itemViewData = videoViewDataMapper.mapFromDapiVideo(
                dapiVideo = videoItemData,
                collectionUrl = collectionUrl,
                collectionId = collectionId,
            )
            val isUserAuthorized = videoAuthorizationUseCase.hasVideoAuthorization(itemViewData, token)
            val tagLabel = itemViewData.getTagLabel(i18N)
            val timeInformationAccessibility = videoItemDataTimeMetaDataUseCase
                .getElapsedTimeForAccessibility(videoItemData.publishingDate)
            // This is the raw duration even for live items. The live accessibility label never
            // reads it, while the displayed duration below switches to the live label.
            val durationText = videoItemData.duration ?: ""
            val durationInformationAccessibility = durationText.asAccessibilityDuration(i18N)
            return VideoThumbnailItemViewData(
                headerImageUrl = imageUrl.orEmpty(),
                headerTitle = teamName.orEmpty(),
                title = titleText,
                thumbnailUrl = videoItemData.images.highestQualityImage()?.url ?: "",
                isLive = isLive,
                videoDuration = if (isLive) {
                    i18N.get(KWordTranslation.WATCH_HUB_VIDEO_LIVE)
                } else {
                    videoItemData.duration ?: ""
                },
                information = videoItemDataTimeMetaDataUseCase
                    .getElapsedTime(videoItemData.publishingDate),
                videoViewData = itemViewData,
                showRecommendations = showRecommendations,
                videoAnalyticsData = VideoAnalyticsData(
                    videoPosition = itemIndex,
                    contentCategory = videoItemData.categories.firstOrNull() ?: "",
                    name = itemViewData.name,
                    mediaId = itemViewData.mediaId,
                    contentId = itemViewData.contentId
                ),
                channelTagImage = itemViewData.getTagImage(),
                isUserAuthorized = isUserAuthorized,
                accessibilityText = buildAccessibilityLabel(
                    title = titleText,
                    isLive = isLive,
                    isUserAuthorized = isUserAuthorized,
                    channelName = tagLabel,
                    timeInformation = timeInformationAccessibility,
                    durationInformation = durationInformationAccessibility,
                ),
            )
        }

        // Non-video models and duplicate axisIds are removed before indexing, so positionIndex
        // counts only the kept videos.
        return feedResponseData
            .models
            .filterIsInstance<VideoNewsModel>()
            .distinctBy { it.axisId }
            .mapIndexed { index, videoItem -> buildViewDataItem(index, videoItem) }
    }

    /**
     * The "locked" suffix is built once and always placed at the very end, after live or VOD
     * content.
     */
    private fun buildAccessibilityLabel(
        title: String,
        isLive: Boolean,
        isUserAuthorized: Boolean,
        channelName: String?,
        timeInformation: String,
        durationInformation: String,
    ): String {
        // Empty when authorized, so nothing is appended.
        val locked = if (!isUserAuthorized) ", ${i18N.get(KWordTranslation.WATCH_HUB_VIDEO_LOCKED)}" else ""
        // Live accessibility labels: "{title}, {channel_name}, Live Stream {time_information}".
        // VOD accessibility labels: "{title}, Published {time_information}, {vod_label} {duration_prefix} {duration}".
        val accessibilityLabel = if (isLive) {
            buildLiveAccessibilityLabel(title, locked, channelName, timeInformation)
        } else {
            buildVodAccessibilityLabel(title, locked, channelName, timeInformation, durationInformation)
        }

        return accessibilityLabel
    }

    /**
     * Produces "{title}, {channel}, {live stream} {time}{locked}". The channel and its comma are
     * omitted when channelName is null.
     */
    private fun buildLiveAccessibilityLabel(
        title: String,
        locked: String,
        channelName: String?,
        timeInformation: String
    ): String = buildString {
        append(title)
        append(", ")

        if (channelName != null) {
            append(channelName)
            append(", ")
        }

        append(i18N.get(KWordTranslation.WATCH_HUB_LIVE_STREAM))
        append(" ")
        append(timeInformation)
        append(locked)
    }
    /**
     * Produces "{title}, {published} {time}, {vod or branded vod}[ {duration prefix}
     * {duration}]{locked}".
     */
    private fun buildVodAccessibilityLabel(
        title: String,
        locked: String,
        channelName: String?,
        timeInformation: String,
        durationInformation: String
    ): String = buildString {
        append(title)
        append(", ")
        append(i18N.get(KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_PUBLISHED))
        append(" ")
        append(timeInformation)
        append(", ")

        if (channelName == null) {
            append(i18N.get(KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_VOD))
        } else {
            val channel = "channel" to channelName
            // The "channel" key must match the placeholder name in the branded translation.
            append(i18N.t(KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_VOD_BRANDED, channel))
        }

        // The duration part is added only when there is duration text, so unknown durations leave
        // no dangling prefix.
        if (!durationInformation.isBlank()) {
            append(" ")
            append(i18N.get(KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_VOD_DURATION_PREFIX))
            append(" ")
            append(durationInformation)
        }

        append(locked)
    }

    private fun findCurrentSchedule(
        schedulesResponseData: ScheduleResponseData?,
        dateParser: DateParser,
        dateProvider: DateProvider,
    ): ScheduleData? {

        // Returns the first schedule whose window contains the current time. Entries with a
        // missing or unparseable start or end are skipped instead of failing the lookup.
        return schedulesResponseData?.items?.find { schedule ->
            val startDate = dateParser.tryParseDateOrNull(schedule.startTime ?: "")
            val endDate = dateParser.tryParseDateOrNull(schedule.endTime ?: "")

            if (startDate == null || endDate == null) {
                return@find false
            }

            val nowDate = dateProvider.nowLocal()

            // Both bounds are exclusive, so a schedule is not current at its exact start or end
            // instant.
            nowDate > startDate && nowDate < endDate
        }
    }

    /**
     * Every keyword is tried as a team before any is tried as a league. A team match therefore
     * wins even when a league keyword comes earlier in the list.
     */
    private fun findTeamEntity(keywords: List<String>, configuration: Configuration): TeamEntity? {
        return keywords.firstNotNullOfOrNull { name ->
            configuration.getTeamByFullName(name)
        } ?: keywords.firstNotNullOfOrNull { name ->
            configuration.getLeagueByFullName(name)
        }
    }

    /**
     * Logos are requested at size 150. Any other TeamEntity kind yields an empty URL, which the
     * thumbnail shows as no logo.
     */
    private fun getTeamLogoUrl(
        teamEntity: TeamEntity,
        logoType: LogoType,
    ): String = when (teamEntity) {
        is TeamEntity.Team -> imageProviderUseCase.getRemoteImageTeamUrl(teamEntity, 150, logoType)
        is TeamEntity.League -> imageProviderUseCase.getRemoteImageLeagueUrl(teamEntity, 150, logoType)
        else -> ""
    }

    /**
     * Find the index of a channel in the configuration by using the video name.
     *
     * This function iterates over the channels in the configuration that have a schedule url and
     * returns the index, among those, of the channel whose name matches the video's name, or -1
     * when none matches.
     */
    private fun getChannelIndex(videoItemData: VideoItemData, configuration: Configuration): Int {
        // Without a TV schedule no channel can match, and -1 leads to no schedule lookup.
        val channels = configuration.tvSchedule?.channels?.filter { it.scheduleUrl != null } ?: return -1

        for ((index, channel) in channels.withIndex()) {
            // Exact, case-sensitive match between the channel name and the video name; the first
            // match wins.
            if (channel.name == videoItemData.name) {
                return index
            }
        }

        return -1
    }

    /**
     * A current schedule shows its start–end range; otherwise the video's own time metadata is
     * used.
     */
    private fun getTimeMetaData(videoViewData: VideoViewData, scheduleData: ScheduleData?): String {
        return if (scheduleData != null) {
            videoItemDataTimeMetaDataUseCase.formatStartAndEndTime(
                startTime = scheduleData.startTime,
                endTime = scheduleData.endTime,
            )
        } else {
            videoItemDataTimeMetaDataUseCase.getVideoTimeMetaData(videoViewData)
        }
    }

    private fun getTimeMetaDataForAccessibility(videoViewData: VideoViewData, scheduleData: ScheduleData?): String {
        return if (scheduleData != null) {
            videoItemDataTimeMetaDataUseCase.formatStartAndEndTimeForAccessibility(
                startTime = scheduleData.startTime,
                endTime = scheduleData.endTime,
            )
        } else {
            videoItemDataTimeMetaDataUseCase.getVideoTimeMetaDataForAccessibility(videoViewData)
        }
    }

    private fun getDurationText(isLive: Boolean, videoItemData: VideoItemData): String {
        return if (isLive) {
            i18N.get(KWordTranslation.WATCH_HUB_VIDEO_LIVE)
        } else {
            // Only the first content package counts. A missing or non-positive duration gives an
            // empty string, which also drops the duration part of the VOD accessibility label.
            // Output is limited to two units, so 3725 s (1 h 2 min 5 s) keeps only the two
            // largest.
            videoItemData.contentPackages?.firstOrNull()?.duration?.takeIf { it > 0 }?.let { seconds ->
                TimeSpanFormatter(components = 2).formatTimeSpan(TimeSpan.fromSeconds(seconds))
            } ?: ""
        }
    }

    /**
     * flatMapLatest cancels the in-flight fetch and rebuilds the list whenever the configuration
     * or logo type changes. Schedules are refetched for each new configuration.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getCapiCarouselFlow(
        collectionUrl: String?,
        collectionId: String?,
        showRecommendations: Boolean,
        refreshCache: Boolean,
        themeProvider: ThemeProvider,
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> = configurationUseCase.configuration
        .asFlow()
        .flatMapLatest { configuration ->
            themeProvider.defaultLogoType().flatMapLatest { logoType ->
                watchHubWidgetsRepository.fetchCapiMediaCollection(
                    url = collectionUrl.orEmpty(),
                    collectionId = collectionId.orEmpty(),
                    refreshCache = refreshCache,
                ).combineData(
                    watchHubWidgetsRepository.fetchCapiSchedules(configuration, refreshCache),
                    tokenUseCase.token().asDataStateFlow(),
                ) { videosResponseData, scheduleDataResponseList, token ->
                    buildCapiThumbnailItems(
                        videosResponseData = videosResponseData,
                        configuration = configuration,
                        scheduleDataResponseList = scheduleDataResponseList,
                        showRecommendations = showRecommendations,
                        token = token,
                        collectionUrl = collectionUrl,
                        collectionId = collectionId,
                        logoType = logoType,
                    )
                }
            }
        }

    /**
     * Configuration is read once per emission here rather than observed. A null configuration
     * means no team logos or names. The logo type is wrapped as Data so combineData treats it as
     * always loaded.
     */
    private fun getDapiCarouselFlow(
        collectionUrl: String?,
        collectionId: String?,
        showRecommendations: Boolean,
        refreshCache: Boolean,
        themeProvider: ThemeProvider,
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> = watchHubWidgetsRepository.fetchDapiMediaCollection(
        url = collectionUrl.orEmpty(),
        collectionId = collectionId,
        refreshCache = refreshCache,
    ).combineData(
        tokenUseCase.token().asDataStateFlow(),
        themeProvider.defaultLogoType().map { DataState.Data<LogoType, Throwable>(it) },
    ) { feedResponseData, token, logoType ->
        buildDapiThumbnailItems(
            feedResponseData = feedResponseData,
            configuration = configurationUseCase.currentConfiguration,
            showRecommendations = showRecommendations,
            token = token,
            collectionUrl = collectionUrl,
            collectionId = collectionId,
            logoType = logoType,
        )
    }

    private fun getPapiCarouselFlow(
        collectionUrl: String,
        contentId: String,
        themeProvider: ThemeProvider,
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> = personalizationUseCase
        .fetchMoreLikeThisPersonalization(collectionUrl = collectionUrl, contentId = contentId)
        .asFlow()
        .combineData(
            themeProvider.defaultLogoType().map { DataState.Data<LogoType, Throwable>(it) },
        ) { collectionPersonalizationDTO, logoType ->
            collectionPersonalizationDTO.recommendations.mapIndexedNotNull { index, dto ->
                if (dto is CollectionRecommendations.Recommendation.Media) {
                    // Recommendations whose ids are not numeric are dropped. The index comes from
                    // the original list, so positionIndex may skip numbers where items were
                    // dropped.
                    val numericContentId = dto.contentId.toIntOrNull()
                    val mediaId = dto.mediaId.toIntOrNull()
                    if (numericContentId == null || mediaId == null) {
                        return@mapIndexedNotNull null
                    }
                    // Read for each recommendation; when it is null the item is still built, just
                    // without a team logo or name.
                    val configuration = configurationUseCase.currentConfiguration
                    val numericIdList = dto.video.keywords
                    val team = configuration?.let { findTeamEntity(numericIdList, it) }
                    val imageUrl = team?.let { getTeamLogoUrl(it, logoType = logoType) }
                    val teamName = team?.fullName
                    val viewData = VideoViewData(
                        AxisContentId(numericContentId),
                        mediaId,
                        dto.contentId,
                        dto.type,
                        dto.description.title,
                        source = ApiSource.PAPI,
                    )
                    // Recommendations are never live, never locked and always offer "more like
                    // this".
                    VideoThumbnailItemViewData(
                        headerImageUrl = imageUrl.orEmpty(),
                        headerTitle = teamName.orEmpty(),
                        title = dto.description.title,
                        thumbnailUrl = dto.description.thumbnail.orEmpty(),
                        isLive = false,
                        videoDuration = dto.description.duration.orEmpty(),
                        information = videoItemDataTimeMetaDataUseCase.getElapsedTime(
                            publishedDate = dto.description.date,
                        ),
                        videoViewData = viewData,
                        showRecommendations = true,
                        videoAnalyticsData = VideoAnalyticsData(
                            videoPosition = index,
                            contentCategory = dto.video.contentType.orEmpty(),
                            name = dto.video.name.orEmpty(),
                            mediaId = mediaId,
                            contentId = dto.contentId
                        ),
                        channelTagImage = null,
                        isUserAuthorized = true,
                        accessibilityText = buildAccessibilityLabel(
                            title = dto.description.title,
                            isLive = false,
                            isUserAuthorized = true,
                            channelName = null,
                            timeInformation = videoItemDataTimeMetaDataUseCase.getElapsedTime(
                                publishedDate = dto.description.date,
                            ),
                            durationInformation = dto.description.duration.orEmpty(),
                        ),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Returns a flow of the thumbnails of a collection, built from the given [source].
     */
    override fun getVideoThumbnailListViewData(
        collectionUrl: String,
        collectionId: String?,
        source: ApiSource,
        showRecommendations: Boolean,
        refreshCache: Boolean,
        themeProvider: ThemeProvider,
        ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> {
        // Exhaustive over ApiSource, so adding a source requires a branch here.
        return when (source) {
            ApiSource.CAPI -> getCapiCarouselFlow(
                collectionUrl = collectionUrl,
                collectionId = collectionId,
                showRecommendations = showRecommendations,
                refreshCache = refreshCache,
                themeProvider = themeProvider,
            )

            ApiSource.DAPI -> getDapiCarouselFlow(
                collectionUrl = collectionUrl,
                collectionId = collectionId,
                showRecommendations = showRecommendations,
                refreshCache = refreshCache,
                themeProvider = themeProvider,
            )

            // A null collectionId becomes an empty contentId. This source ignores
            // showRecommendations and refreshCache.
            ApiSource.PAPI -> getPapiCarouselFlow(
                collectionUrl = collectionUrl,
                contentId = collectionId ?: "",
                themeProvider = themeProvider,
            )
        }
    }

    companion object {
        const val MEDIA_IDS_PLACEHOLDER = "{MediaIds}"
    }
}

/**
 * The schedules of the configured TV channels, in the order of the channels; channels without a
 * schedule url are skipped, and no channels give an empty array.
 */
private fun WatchHubWidgetsRepository.fetchCapiSchedules(
    configuration: Configuration,
    refreshCache: Boolean,
): Flow<DataState<Array<ScheduleResponseData>, Throwable>> = combineData(
    configuration.tvSchedule?.channels.orEmpty().mapNotNull { channel ->
        channel.scheduleUrl?.let { url -> fetchSchedule(url, refreshCache) }
    },
).mapValue { it.toTypedArray() }
