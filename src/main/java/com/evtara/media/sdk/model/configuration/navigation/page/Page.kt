package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.navigation.DateDependentVisibility
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.serialization.InstantSerializer
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import kotlinx.datetime.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

@Serializable
abstract class Page : DateDependentVisibility, java.io.Serializable {

    abstract val type: String
    abstract val title: String
    abstract val tabType: TabType
    abstract val tabColor: String?
    abstract val adPlacements: List<AdPlacement>
    abstract val analyticsInfo: AnalyticsInfo?
    abstract val emptyContent: EmptyContent?
    abstract val icon: Icon?
    abstract val refreshPolicy: RefreshPolicy?
    @Transient
    open val defaultRefreshPolicy: RefreshPolicy? = null
    abstract val adInfo: AdInfo.Ad?
    abstract val sectionAdInfo: AdInfo.Section?

    protected abstract val statusVisibility: List<String>

    /**
     * Identity string built from type, title and the raw visibility list; for a type of "scores",
     * a title of "Live" and a visibility list of ["live","final"] it gives "scores:Live:live,
     * final".
     */
    val key get() = "$type:$title:${statusVisibility.joinToString()}"

    @Serializable
    enum class TabType {
        @SerialName("Title")
        TITLE,

        @SerialName("Icon")
        ICON,

        @SerialName("IconAndTitle")
        ICON_AND_TITLE
    }

    private fun parseStatusVisibility(): Set<EventStatus> {
        val statuses = mutableListOf<EventStatus?>()
        statusVisibility.forEach { visibilityString ->
            statuses.add(
                EventStatus.values().find { status ->
                    status.keys.any { statusKey -> statusKey.equals(visibilityString, true) }
                }
            )
        }
        // A visibility string that matches no EventStatus key (compared ignoring case) adds null
        // here and is dropped, so unknown strings never restrict visibility on their own.
        return statuses.filterNotNull().toSet()
    }

    fun isVisibleForGameStatus(eventStatus: EventStatus): Boolean {
        // An empty parsed set means no restriction, so a page with no recognised statuses is
        // visible for every game status.
        return parseStatusVisibility().isEmpty() || parseStatusVisibility().contains(eventStatus)
    }

    companion object {
        /**
         * Fallback intervals in seconds; 1800 seconds is 30 minutes.
         */
        const val DEFAULT_REFRESH_INTERVAL_SECONDS = 30L
        const val DEFAULT_REFRESH_FREQUENCY_SECONDS = 60L
        const val DEFAULT_CONTENT_EXPIRATION_SECONDS = 1800L

        @Suppress("DEPRECATION")
        @OptIn(ExperimentalSerializationApi::class, ExperimentalStdlibApi::class)
        val serializerModule by lazy {
            (SerializersModule {
                // Unknown page types fall back to UnknownPage
                polymorphicDefaultDeserializer(Page::class) { _ ->
                    UnknownPage.serializer()
                }

                polymorphic(Page::class) {
                    subclass(MenuPage::class)
                    subclass(CustomFeedPage::class)
                    subclass(RadioPage::class)
                    subclass(ScoreboardPage::class)
                    subclass(ScoresPage::class)
                    subclass(SettingsPage::class)
                    subclass(ShowPage::class)
                    subclass(SportsPage::class)
                    subclass(WebViewPage::class)
                    subclass(StatisticsPage::class)
                    subclass(HighlightsPage::class)
                    subclass(HomePage::class)
                    subclass(UnknownPage::class)
                    subclass(WidgetsPage::class)
                    subclass(AdvancedStatisticsPage::class)
                    subclass(InjuriesPage::class)
                    subclass(TransactionsPage::class)
                    subclass(TeamScoreboardPage::class)
                    subclass(TimelinePage::class)
                    subclass(LeadersPage::class)
                    // TimelinePage is listed a second time here.
                    subclass(TimelinePage::class)

                    subclass(WatchHubPage::class)
                    subclass(LiveScheduleV1Page::class)
                    subclass(LiveScheduleV2Page::class)
                    subclass(DraftTrackerPage::class)
                    subclass(FreeAgencyTrackerPage::class)
                    subclass(TradeTrackerPage::class)
                    subclass(FuturesPage::class)
                }
                // Instant fields marked @Contextual decode through InstantSerializer only when
                // this module is in use.
                contextual(Instant::class, InstantSerializer)
            })
        }

        @Suppress("UNUSED")
        val serializer: PolymorphicSerializer<Page> = PolymorphicSerializer(Page::class)

        @JvmStatic
        protected fun getPagingTypeEnum(pagingType: String?): NewsFeedPagingType {
            // Null or unknown values map to NONE, and matching ignores case, so "infinite"
            // resolves the same way as "INFINITE".
            return try {
                pagingType?.uppercase()?.let { NewsFeedPagingType.valueOf(it) } ?: NewsFeedPagingType.NONE
            } catch (exp: IllegalArgumentException) {
                NewsFeedPagingType.NONE
            }
        }
    }
}
