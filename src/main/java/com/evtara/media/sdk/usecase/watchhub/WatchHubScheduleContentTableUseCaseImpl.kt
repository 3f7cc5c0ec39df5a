package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.asDataStateFlow
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.isLive
import com.evtara.media.sdk.extensions.takeTrimmedIfNotEmpty
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.evtara.media.sdk.graphql.schedule.fragment.EventFields
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.repository.ScheduleChannelsRepository
import com.evtara.media.sdk.repository.ScheduleEventsRepository
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Single

@Single
internal class WatchHubScheduleContentTableUseCaseImpl(
    private val i18N: I18N,
    dateFormatterFactory: DateFormatterFactory,
    private val channelsRepository: ScheduleChannelsRepository,
    private val eventsRepository: ScheduleEventsRepository,
    private val tokenRepository: TokenRepository,
    private val videoAuthorizationUseCase: VideoAuthorizationUseCase,
    private val watchHubWidgetsRepository: WatchHubWidgetsRepository,
    private val aliasUseCase: WatchHubScheduleChannelAliasUseCase,
) : WatchHubScheduleContentTableUseCase {

    private val dateFormatter = dateFormatterFactory.createDateFormatter(
        localizedDateTimeFormat = LocalizedDateTimeFormat.TimeAmPm,
    )

    override val pendingViewData: WatchHubScheduleContentTableWithItemsViewData get() {
        // Loading table with two sections: a header plus 3 skeleton rows, then a header plus 5,
        // giving 10 items with ids like "0-1-" to "1-5-".
        val items = (0..1).flatMap { sectionIndex ->
            val header = buildHeaderItem(
                sectionIndex = sectionIndex,
                title = i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_HEADER_LIVE_TITLE),
                isLoading = true,
            )
            val skeletonCount = if (sectionIndex == 0) 3 else 5
            val skeletonRows = (1..skeletonCount).map { rowIndex ->
                placeholderRow(buildRowId(sectionIndex, rowIndex))
            }
            listOf(header) + skeletonRows
        }
        return WatchHubScheduleContentTableWithItemsViewData(items = items)
    }

    override fun getViewData(
        liveSchedulePage: LiveScheduleV2Page,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String>,
        timeRange: ClosedRange<DateTimeTz>,
        searchText: Flow<String>,
        now: DateTimeTz,
    ): Flow<DataState<WatchHubScheduleContentTableViewData, Throwable>> {
        // Each channel with a non-empty CAPI collection id adds its own fetch to the chain;
        // channels without one are skipped and have no entry in the map.
        val allChannels = liveSchedulePage.channels
        val filtersFlow = combine(
            selectedChannels,
            searchText,
            selectedSportKey,
        ) { channels, query, sport ->
            SelectedFilters(
                selectedChannelsValue = channels,
                searchTextValue = query,
                selectedSportValue = sport,
            ).dataStateValue
        }
        // Starting from an empty map as the seed lets the later combine run even when no channel
        // has a collection.
        var videosFlow: Flow<DataState<Map<String, VideosResponseData?>, Throwable>> =
            emptyMap<String, VideosResponseData?>().dataStateValue.toFlow()
        allChannels.forEach { channelConfiguration ->
            val collectionId = channelConfiguration.capiCollectionId
                .takeIf { it?.isNotEmpty() == true } ?: return@forEach
            videosFlow = videosFlow.combineData(
                watchHubWidgetsRepository.fetchCapiMediaCollection(
                    url = "/collections/{collectionId}/contents",
                    collectionId = collectionId,
                ),
            ) { videoMap, videos ->
                videoMap + mapOf(channelConfiguration.apiName to videos)
            }
        }

        // The table re-emits whenever videos, channels, events, token or any filter changes.
        return videosFlow.combineData(
            channelsFlow(allChannels),
            eventsFlow(allChannels, timeRange),
            tokenRepository.token.asDataStateFlow(),
            filtersFlow,
        ) { videosMap, rawChannels, events, token, filters ->
            val channels = aliasUseCase.applyChannelAlias(rawChannels, allChannels)
            val configurations = groupChannelsByConfiguration(allChannels, channels)

            val sections = SortingMode.getSortingMode(filters, liveSchedulePage.sportsFilters)
                .groupEvents(events, timeRange, now, configurations, filters, liveSchedulePage.sportsFilters)

            val filterString = buildFilterKey(filters)

            val items = buildSectionRows(
                sections = sections,
                token = token,
                channels = configurations,
                now = now,
                filters = filters,
                filterString = filterString,
                videosMap = videosMap,
            )

            // An empty result gives the dedicated empty view rather than a table with no items.
            if (items.isEmpty()) {
                WatchHubScheduleContentEmptyTableViewData
            } else {
                WatchHubScheduleContentTableWithItemsViewData(
                    items = items,
                    autoScrollItemIdentifier = findIdentifier(items),
                )
            }
        }
    }

    // ── Section definition ────────────────────────────────────────────────────

    private sealed class Section {
        data object AllEvents : Section()
        data object LiveEvents : Section()
        data object FutureEvents : Section()
        data object PastEvents : Section()
        data class Sport(val key: String, val title: String) : Section()
        data object OtherSports : Section()

        private fun sportNamesOf(fields: EventFields): List<String> = listOfNotNull(
            fields.genres?.filterNotNull(),
            listOfNotNull(fields.sportName),
        ).flatten()

        fun headerTitle(i18N: I18N, sportFilter: String): String? = when (this) {
            AllEvents -> null
            LiveEvents -> i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_HEADER_LIVE_TITLE)
            FutureEvents -> i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_HEADER_UPCOMING_TITLE)
            PastEvents -> i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_HEADER_PAST_TITLE)
            is Sport -> title.takeIf { sportFilter == "ALL_SPORTS" }
            OtherSports -> i18N.get(KWordTranslation.SCHEDULE_OTHER_SPORTS)
                .takeIf { sportFilter == "ALL_SPORTS" }
        }

        fun showLiveDecoration(): Boolean = this == AllEvents

        fun itemFilter(
            eventFields: EventFields,
            now: DateTimeTz,
            sportsFilters: LiveScheduleV2Page.SportsFilters,
        ): Boolean {
            val isLive = eventFields.isLive(now)
            val sportNames = sportNamesOf(eventFields)
            // An event starting exactly at now is neither future nor past, so it shows only if it
            // counts as live.
            val isFuture = eventFields.startTimeUtc > now
            return when (this) {
                AllEvents -> true
                LiveEvents -> isLive
                FutureEvents -> !isLive && isFuture
                PastEvents -> !isLive && eventFields.startTimeUtc < now
                is Sport -> sportNames.any { it.equals(key, ignoreCase = true) } && (isLive || isFuture)
                OtherSports -> sportsFilters.sports.none { sport ->
                    sportNames.any { it.equals(sport.apiKey, ignoreCase = true) }
                } && (isLive || isFuture)
            }
        }

        /**
         * Every section but the live one asks rows to hide empty icons.
         */
        fun hideIconsIfNone(): Boolean = this != LiveEvents
    }

    // ── Sorting mode ──────────────────────────────────────────────────────────

    private enum class SortingMode {
        FLAT,
        GROUPED_BY_LIVE,
        GROUPED_BY_LIVE_AND_SPORTS,
        GROUPED_BY_SPORTS;

        companion object {
            fun getSortingMode(
                selectedFiltersValue: SelectedFilters,
                sportsFilters: LiveScheduleV2Page.SportsFilters,
            ): SortingMode = when {
                // A single selected channel wins over every other setting, so sport filtering
                // never splits the table into sections in that case.
                selectedFiltersValue.selectedChannelsValue.size == 1 -> FLAT
                // Sport grouping needs both the flag and at least one configured sport; an enabled
                // but empty sport list falls back to live grouping.
                sportsFilters.enabled && sportsFilters.sports.isNotEmpty() ->
                    if (selectedFiltersValue.selectedSportValue == "ALL_SPORTS") {
                        GROUPED_BY_LIVE_AND_SPORTS
                    } else {
                        GROUPED_BY_SPORTS
                    }
                else -> GROUPED_BY_LIVE
            }
        }

        fun groupEvents(
            eventFields: List<EventFields>,
            timeRange: ClosedRange<DateTimeTz>,
            now: DateTimeTz,
            channelMap: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
            selectedFilters: SelectedFilters,
            sportsFilters: LiveScheduleV2Page.SportsFilters,
        ): List<Pair<Section, List<EventFields>>> {
            val sections = sectionsFor(timeRange, now, sportsFilters)

            // Every section sees the same full event list and filters it on its own, so one event
            // can appear in more than one section, for example once under live and again under its
            // sport.
            return sections.map { section ->
                section to eventFields
                    .filter { event ->
                        event.isInTimeRange(timeRange) &&
                            event.isInSelectedChannels(channelMap, selectedFilters.selectedChannelsValue) &&
                            event.matchesSearchText(selectedFilters.searchTextValue) &&
                            event.matchesSport(selectedFilters.selectedSportValue, sportsFilters) &&
                            section.itemFilter(event, now, sportsFilters)
                    }
                    .sortedWith(
                        compareBy<EventFields> { it.startTimeUtc }
                            .thenBy { it.channelName },
                    )
            }
        }

        private fun sectionsFor(
            timeRange: ClosedRange<DateTimeTz>,
            now: DateTimeTz,
            sportsFilters: LiveScheduleV2Page.SportsFilters,
        ): List<Section> = when (this) {
            FLAT -> listOf(Section.AllEvents)
            GROUPED_BY_LIVE ->
                when {
                    // Range containing now yields live then upcoming; a range wholly in the future
                    // shows only upcoming; a range wholly before now shows only past.
                    timeRange.contains(now) -> listOf(Section.LiveEvents, Section.FutureEvents)
                    timeRange.start >= now -> listOf(Section.FutureEvents)
                    else -> listOf(Section.PastEvents)
                }
            GROUPED_BY_SPORTS ->
                sportsFilters.sports.map { Section.Sport(key = it.apiKey, title = it.displayValue) } +
                    listOf(Section.OtherSports)
            // The live section is added only when the range contains now, and it comes before the
            // sport sections; sport sections then keep only live or future events, so past events
            // never show in this mode.
            GROUPED_BY_LIVE_AND_SPORTS -> listOfNotNull(
                if (timeRange.contains(now)) listOf(Section.LiveEvents) else null,
                sportsFilters.sports.map { Section.Sport(key = it.apiKey, title = it.displayValue) },
                listOf(Section.OtherSports),
            ).flatten()
        }

        private fun sportNamesOf(fields: EventFields): List<String> = listOfNotNull(
            fields.genres?.filterNotNull(),
            listOfNotNull(fields.sportName),
        ).flatten()

        private fun EventFields.isInTimeRange(range: ClosedRange<DateTimeTz>): Boolean = range.contains(startTimeUtc)

        private fun EventFields.isInSelectedChannels(
            channels: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
            selectedChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        ): Boolean {
            // A selected configuration with no grouped channels adds no names; if no selected
            // channel resolves, every event is filtered out and the table becomes empty.
            val selectedNames = selectedChannels.flatMap { channels[it]?.map { cf -> cf.channelName } ?: emptyList() }
            return selectedNames.contains(channelName)
        }

        private fun EventFields.matchesSearchText(searchText: String): Boolean {
            val query = searchText.trim()
            // A blank or whitespace-only query matches everything; otherwise any of title,
            // description or sport name may contain it, case-insensitively.
            return query.isEmpty() || listOf(title, shortDescription, sportName).any { field ->
                field?.contains(query, ignoreCase = true) == true
            }
        }

        private fun EventFields.matchesSport(sport: String, sportsFilters: LiveScheduleV2Page.SportsFilters): Boolean {
            // "ALL_SPORTS" and "OTHER_SPORTS" are reserved filter values; any other value is
            // compared to the event's genres and sport name ignoring case.
            if (sport == "ALL_SPORTS") return true
            val names = sportNamesOf(this)
            return when (sport) {
                "OTHER_SPORTS" -> sportsFilters.sports.none { s ->
                    names.any { it.equals(s.apiKey, ignoreCase = true) }
                }
                else -> names.any { it.equals(sport, ignoreCase = true) }
            }
        }
    }

    // ── Data model ────────────────────────────────────────────────────────────

    private data class SelectedFilters(
        val selectedChannelsValue: List<LiveScheduleV2Page.ChannelConfiguration>,
        val searchTextValue: String,
        val selectedSportValue: String,
    )

    // ── Placeholder row (loading state) ──────────────────────────────────────

    private fun placeholderRow(identifier: String) = WatchHubScheduleContentTableWithItemsViewData.TableRowItem(
        title = "EVENING HIGHLIGHTS",
        startTime = "8:30 AM",
        liveIcon = ZenvaZoImageResources.LIVE_ICON_ACTIVE,
        lockIcon = ZenvaZoImageResources.SCHEDULE_LOCK_ICON,
        accessibility = AccessibilityViewData(),
        identifier = identifier,
        isLoading = true,
        channelLogoUrl = "http://images.example/ImageProvider/AssetImage?seoid=channel-logo-colour-white",
    )

    // ── Flow helpers ──────────────────────────────────────────────────────────

    private fun channelsFlow(allChannels: List<LiveScheduleV2Page.ChannelConfiguration>) = channelsRepository.getChannels(
        channelNames = channelGroupApiNames(allChannels),
        channelGroup = firstChannelGroup(allChannels),
    )

    /**
     * Only the first channel group in the configuration is requested; an empty string is sent when
     * there is none.
     */
    private fun firstChannelGroup(allChannels: List<LiveScheduleV2Page.ChannelConfiguration>) = allChannels
        .firstOrNull { it.isChannelGroup }
        ?.channelGroupApiValue
        .orEmpty()

    private fun eventsFlow(
        allChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        timeRange: ClosedRange<DateTimeTz>,
    ) = eventsRepository.getEvents(
        channelNames = channelNameApiValues(allChannels),
        channelGroup = firstChannelGroup(allChannels),
        timeRange = timeRange,
    )

    private fun channelGroupApiNames(allChannels: List<LiveScheduleV2Page.ChannelConfiguration>) = allChannels
        .filter { !it.isChannelGroup }
        .map { it.getChannelsChannelNameApiValue }

    private fun channelNameApiValues(allChannels: List<LiveScheduleV2Page.ChannelConfiguration>) = allChannels
        .filter { !it.isChannelGroup }
        .map { it.getEventsChannelNameApiValue }

    // ── Row building ──────────────────────────────────────────────────────────

    private fun buildSectionRows(
        sections: List<Pair<Section, List<EventFields>>>,
        token: Token,
        channels: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
        now: DateTimeTz,
        filters: SelectedFilters,
        filterString: String,
        videosMap: Map<String, VideosResponseData?>,
    ) = sections.mapIndexed { sectionIndex, sectionAndEvents ->
        val (section, events) = sectionAndEvents
        // Sections with no events produce no header either, but still use up their index, so ids
        // keep the section's position in the list.
        if (events.isEmpty()) {
            emptyList()
        } else {
            // Only the first live event in the section gets the live decoration, and only in the
            // flat mode.
            val liveIndex = if (section.showLiveDecoration()) events.indexOfFirst { it.isLive(now) } else -1
            val headerItems = listOfNotNull(
                section.headerTitle(i18N, filters.selectedSportValue)?.let {
                    buildHeaderItem(sectionIndex = sectionIndex, title = it, isLoading = false, filterString = filterString)
                },
            )
            // Row indexes start at 1 because index 0 is the header's id.
            val rowItems = events.mapIndexed { index, event ->
                buildRowItem(
                    sectionIndex = sectionIndex,
                    rowIndex = index + 1,
                    token = token,
                    channels = channels,
                    data = event,
                    showLiveDecoration = index == liveIndex,
                    hideIconsIfNone = section.hideIconsIfNone(),
                    now = now,
                    videosMap = videosMap,
                    filterString = filterString,
                )
            }
            headerItems + rowItems
        }
    }.flatten()

    private fun buildHeaderItem(
        sectionIndex: Int,
        title: String,
        isLoading: Boolean,
        filterString: String = "",
    ) = WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem(
        title = title.uppercase(),
        identifier = buildRowId(
            sectionIndex = sectionIndex,
            index = 0,
            filterString = filterString,
        ),
        isLoading = isLoading,
    )

    private fun buildRowItem(
        sectionIndex: Int,
        rowIndex: Int,
        token: Token,
        channels: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
        data: EventFields,
        showLiveDecoration: Boolean,
        hideIconsIfNone: Boolean,
        now: DateTimeTz,
        videosMap: Map<String, VideosResponseData?>,
        filterString: String,
    ): WatchHubScheduleContentTableWithItemsViewData.TableRowItem {
        val channelConfig = findConfigurationForChannel(channels, data.channelName)
        val channelFields = findChannelByName(channels, data.channelName)
        val videoViewData = findVideoData(
            fields = data,
            channelFields = channelFields,
            configuration = channelConfig,
            videosMap = videosMap,
        )
        val isLive = data.isLive(now)
        // A channel with no entitlement list, or no matching channel, counts as locked.
        val isLocked = isLockedChannel(token, channelFields)
        val identifier = buildRowId(
            sectionIndex = sectionIndex,
            index = rowIndex,
            filterString = filterString,
        )
        return WatchHubScheduleContentTableWithItemsViewData.TableRowItem(
            title = data.titleOrEmpty(),
            startTime = data.formatStartTime(),
            liveIcon = if (isLive) {
                ZenvaZoImageResources.LIVE_ICON_ACTIVE
            } else {
                VMDImageResource.none
            },
            lockIcon = if (isLocked) ZenvaZoImageResources.SCHEDULE_LOCK_ICON else VMDImageResource.none,
            accessibility = buildAccessibility(data, channelConfig, isLive, isLocked),
            identifier = identifier,
            isLoading = false,
            videoViewData = videoViewData,
            channelLogoUrl = channelConfig?.logoUrl,
            showLiveDecoration = showLiveDecoration,
            hideIconsIfNone = hideIconsIfNone,
            isActionEnabled = isLive,
            broadcastChannel = channelConfig?.apiName,
        )
    }

    private fun findVideoData(
        fields: EventFields,
        channelFields: ChannelFields?,
        configuration: LiveScheduleV2Page.ChannelConfiguration?,
        videosMap: Map<String, VideosResponseData?>,
    ): VideoViewData? {
        // Events without a matching channel get no video.
        if (channelFields == null) return null

        // When the channel has a collection entry, only a title match gives a video; there is no
        // fall back to the stream id.
        val videoData = configuration?.apiName?.let { videosMap[it] }?.items
        if (videoData != null) {
            // Titles are compared after dropping punctuation and trimming, so "Game #1!" matches
            // "game 1".
            val eventTitle = fields.title.sanitizeText()
            val match = videoData.firstOrNull { video ->
                video.name.sanitizeText()?.let { name ->
                    eventTitle?.let { name.equals(it, ignoreCase = true) }
                } == true
            }
            return match?.let { fields.toVideoViewData(it.id, channelFields) }
        }

        // Without a collection, the event's own stream wins over the channel's; a value that is
        // not an integer gives no video.
        return (fields.axisStream ?: channelFields.channelStream)
            ?.toIntOrNull()
            ?.let { fields.toVideoViewData(AxisContentId(it), channelFields) }
    }

    // Keeps only letters, digits and whitespace so titles can be compared loosely.
    private fun String?.sanitizeText(): String? =
        this?.filter { it.isLetterOrDigit() || it.isWhitespace() }?.takeTrimmedIfNotEmpty()

    private fun isLockedChannel(
        token: Token,
        channelFields: ChannelFields?,
    ): Boolean = channelFields?.channelEntitlement?.let {
        !videoAuthorizationUseCase.hasVideoAuthorization(
            isVideoAuthenticationRequired = true,
            videoResourceCodes = it.filterNotNull(),
            token = token,
        )
    } ?: true

    // ── Grouping & mapping helpers ────────────────────────────────────────────

    private fun buildFilterKey(filters: SelectedFilters): String =
        listOf(
            filters.selectedChannelsValue.joinToString("&") { it.apiName },
            filters.searchTextValue,
            filters.selectedSportValue.takeIf { it != "ALL_SPORTS" }.orEmpty(),
        ).filter { it.isNotEmpty() }.joinToString("-")

    /**
     * Group configurations match on group value, single channels on their events name; a channel
     * can fall under more than one configuration.
     */
    private fun groupChannelsByConfiguration(
        allChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        channels: List<ChannelFields>,
    ): Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>> = allChannels.associateWith { config ->
        channels.filter { field ->
            if (config.isChannelGroup) {
                field.channelGroup == config.channelGroupApiValue
            } else {
                field.channelName == config.getEventsChannelNameApiValue
            }
        }
    }

    /**
     * The first matching channel across all configurations wins when names repeat.
     */
    private fun findChannelByName(
        channels: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
        channelName: String?,
    ): ChannelFields? = channels.values.flatten().firstOrNull { it.channelName == channelName }

    private fun findConfigurationForChannel(
        channels: Map<LiveScheduleV2Page.ChannelConfiguration, List<ChannelFields>>,
        channelName: String?,
    ): LiveScheduleV2Page.ChannelConfiguration? = channels.entries
        .firstOrNull { entry ->
            entry.value.any { field -> field.channelName == channelName }
        }?.key

    // ── Accessibility + identifier ────────────────────────────────────────────

    private fun findIdentifier(items: List<WatchHubScheduleContentTableWithItemsViewData.TableItem>): String? = items.findLiveRowItem()?.identifier
        ?: items.findHeaderItem()?.identifier
        ?: items.findFirstItem()?.identifier

    private fun List<WatchHubScheduleContentTableWithItemsViewData.TableItem>.findLiveRowItem() = filterIsInstance<WatchHubScheduleContentTableWithItemsViewData.TableRowItem>()
        .firstOrNull { it.showLiveDecoration }

    private fun List<WatchHubScheduleContentTableWithItemsViewData.TableItem>.findHeaderItem() = filterIsInstance<WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem>()
        .firstOrNull()

    private fun List<WatchHubScheduleContentTableWithItemsViewData.TableItem>.findFirstItem() = firstOrNull()

    /**
     * Ids include the filter key so rows get new ids when filters change, for example
     * "1-3-a&b-hockey".
     */
    private fun buildRowId(
        sectionIndex: Int,
        index: Int,
        filterString: String = "",
    ) = "$sectionIndex-$index-$filterString"

    // ── Accessibility ─────────────────────────────────────────────────────────

    private fun buildAccessibility(
        fields: EventFields,
        configuration: LiveScheduleV2Page.ChannelConfiguration?,
        isLive: Boolean,
        isLocked: Boolean,
    ): AccessibilityViewData {
        val translation = if (isLive) {
            KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_ITEM_ACCESSIBILITY_LIVE
        } else {
            KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_ITEM_ACCESSIBILITY_UPCOMING
        }
        val args = accessibilityArgs(fields, configuration, isLocked)
        return AccessibilityViewData(label = i18N.t(translation, *args.toTypedArray()))
    }

    private fun accessibilityArgs(
        fields: EventFields,
        configuration: LiveScheduleV2Page.ChannelConfiguration?,
        isLocked: Boolean,
    ): List<Pair<String, String>> = listOf(
        TITLE_PLACEHOLDER to fields.titleOrEmpty(),
        TIME_PLACEHOLDER to fields.formatStartTime(),
        CHANNEL_PLACEHOLDER to (configuration?.displayName.orEmpty()),
        LOCK_STATUS_PLACEHOLDER to if (isLocked) i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_ITEM_ACCESSIBILITY_LOCKED) else "",
    )

    private fun EventFields.formatStartTime(): String = dateFormatter.formatDate(
        startTimeUtc,
        utc = true,
    )

    private fun EventFields.titleOrEmpty(): String = title ?: ""

    private fun EventFields.toVideoViewData(
        axisContentId: AxisContentId,
        channelFields: ChannelFields,
    ): VideoViewData = VideoViewData(
        id = axisContentId,
        name = title,
        desc = shortDescription,
        isLive = true,
        isAuthenticationRequired = true,
        resourceCodes = (channelFields.channelEntitlement.orEmpty() + entitlement.orEmpty()).filterNotNull(),
    )

    private companion object {
        const val TITLE_PLACEHOLDER = "title"
        const val TIME_PLACEHOLDER = "time"
        const val CHANNEL_PLACEHOLDER = "channel"
        const val LOCK_STATUS_PLACEHOLDER = "lockStatus"
    }
}
