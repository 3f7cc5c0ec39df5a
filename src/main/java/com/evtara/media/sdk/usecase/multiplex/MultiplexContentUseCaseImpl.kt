package com.evtara.media.sdk.usecase.multiplex

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.extensions.asDataStateFlow
import com.evtara.media.sdk.model.capi.video.ImageData
import com.evtara.media.sdk.model.capi.video.ScheduleData
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.repository.LiveScheduleRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.viewdata.getTagImage
import com.evtara.media.sdk.usecase.viewdata.getTagLabel
import com.evtara.media.sdk.usecase.watchhub.VideoAuthorizationUseCase
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.kword.I18N
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class MultiplexContentUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val tokenUseCase: TokenUseCase,
    private val videoAuthorizationUseCase: VideoAuthorizationUseCase,
    private val liveScheduleRepository: LiveScheduleRepository,
    private val dateProvider: DateProvider,
    private val videoViewDataMapper: VideoViewDataMapper,
    private val i18N: I18N,
    dateParserFactory: DateParserFactory
) : MultiplexContentUseCase {

    /**
     * Schedule times must carry a zone offset to parse with this format.
     */
    private val dateParser = dateParserFactory.createDateParser(SCHEDULE_ITEM_DATE_FORMAT)

    private fun findCurrentSchedule(
        videoItem: VideoItemData,
        schedulesResponseData: Array<ScheduleResponseData>,
        currentDate: DateTimeTz,
    ): ScheduleData? {
        // Without a configuration no schedule is found, so the title falls back to the video name.
        val currentConfig = configurationUseCase.currentConfiguration ?: return null

        // Schedules are matched by position: the channel's index among the configured channels
        // that have a schedule URL is used as the index into the schedule array. indexOfFirst
        // gives -1 when no such channel has this name, and getOrNull(-1) then yields null.
        val index = currentConfig.tvSchedule?.channels?.filter { it.scheduleUrl != null }
            ?.indexOfFirst { it.name == videoItem.name } ?: return null
        val schedule = schedulesResponseData.getOrNull(index) ?: return null

        return schedule.items.find {
            val startDate = dateParser.tryParseDateOrNull(date = it.startTime.orEmpty())
            val endDate = dateParser.tryParseDateOrNull(date = it.endTime.orEmpty())

            // Both bounds are strict, so at the exact start or end instant no item matches. Items
            // whose start or end time is missing or unparseable are skipped, not treated as
            // open-ended.
            startDate != null && endDate != null && currentDate > startDate && currentDate < endDate
        }
    }

    private fun buildViewData(
        videosResponse: VideosResponseData,
        schedulesList: Array<ScheduleResponseData>,
        currentDate: DateTimeTz,
        token: Token,
    ): List<MultiplexContentViewData> =
        // Videos are deduplicated by id before keeping the live ones
        videosResponse.items.distinctBy { it.id }.filter { it.isLive }.map { capiVideoData ->
            val currentSchedule = findCurrentSchedule(capiVideoData, schedulesList, currentDate)
            val videoViewData = videoViewDataMapper.mapFromCapiVideo(capiVideoData)

            val title = currentSchedule?.title ?: capiVideoData.name ?: ""
            // The tag label is dropped when it equals the title ignoring case, so the spoken label
            // does not say the same word twice.
            val tagLabel = videoViewData.getTagLabel(i18N = i18N)?.takeUnless { title.equals(it, ignoreCase = true) }
            val hasVideoAuthorization = videoAuthorizationUseCase.hasVideoAuthorization(videoViewData, token)
            val subtitle = if (hasVideoAuthorization) {
                null
            } else {
                i18N.get(KWordTranslation.MULTIPLEX_VIDEO_LOCKED)
            }

            // Null parts are left out. For example, tag "Live", title "News" and a locked video
            // give "Live, News, <locked text>", while an authorized video gives "Live, News".
            val accessibilityLabel = listOfNotNull(tagLabel, title, subtitle).joinToString(", ")

            // The image comes from the first image of the current schedule item. Otherwise it
            // falls back to the video's first thumbnail, then to an empty string.
            MultiplexContentViewData(
                videoViewData = videoViewData,
                title = title,
                thumbnailUrl = currentSchedule?.images?.firstOrNull()?.url
                    ?: capiVideoData.images?.firstOrNull { it.type == ImageData.Type.THUMBNAIL }?.url.orEmpty(),
                channelTag = videoViewData.getTagImage(),
                channelName = tagLabel,
                isUserAuthorized = hasVideoAuthorization,
                accessibilityLabel = accessibilityLabel,
            )
        }

    /**
     * A missing configuration or schedule list means no schedule flows are fetched.
     */
    override fun getCollections(collectionsUrl: List<String>): Flow<DataState<List<MultiplexContentViewData>, Throwable>> {
        val channels = configurationUseCase.currentConfiguration?.tvSchedule?.channels ?: emptyList()
        val scheduleUrls = channels.mapNotNull { it.scheduleUrl }

        val schedulesFlow = combineData(
            flows = scheduleUrls.map {
                // Each schedule URL is fetched with the cache bypassed, so the current programme
                // reflects fresh data.
                liveScheduleRepository.fetchSchedule(
                    tvScheduleUrl = it,
                    startTime = null,
                    endTime = null,
                    refreshCache = true,
                )
            },
        )

        return combineData(
            flow = combineData(
                flows = collectionsUrl.map { url ->
                    liveScheduleRepository.fetchMediaCollection(
                        url = url,
                        refreshCache = true,
                    )
                },
            ),
            flow2 = schedulesFlow,
            flow3 = tokenUseCase.token().asDataStateFlow(),
        ) { videosResponses, schedulesList, token ->
            val currentDate = dateProvider.nowLocal()
            // One current time is taken per emission, so all collections are matched against the
            // same instant. Videos in several collections keep only their first occurrence.
            videosResponses.flatMap {
                buildViewData(
                    videosResponse = it,
                    schedulesList = schedulesList.toTypedArray(),
                    currentDate = currentDate,
                    token = token,
                )
            }.distinctBy { it.videoViewData.id }
        }
    }

    companion object {
        private const val SCHEDULE_ITEM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
