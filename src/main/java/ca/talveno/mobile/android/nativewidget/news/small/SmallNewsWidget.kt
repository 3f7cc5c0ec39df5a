package ca.talveno.mobile.android.nativewidget.news.small

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.usecase.NWArticleNewsUseCase
import com.evtara.media.widgets.usecase.NWNewsFeedConfiguration
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SmallNewsWidget : GlanceAppWidget(), KoinComponent {
    /**
     * Replay of one keeps the latest refresh request for a collector that subscribes after the
     * emit.
     */
    private val updates = MutableSharedFlow<Unit>(replay = 1)

    internal fun requestRefresh() {
        CoroutineScope(Dispatchers.IO).launch {
            updates.emit(Unit)
        }
    }

    /**
     * Preferences are read per appWidgetId, so each placed widget keeps its own layout, feed and
     * cached content.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val articleNewsUseCase = get<NWArticleNewsUseCase>()
        val userPreferencesUseCase = get<UserPreferencesUseCase>()
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val nwConfigurationRepository = get<NWConfigurationRepository>()

        // Loaded before the flow is built, so the configuration flow has a current value when
        // combine first collects it.
        nwConfigurationRepository.readAndSetConfiguration()

        // The onStart emission lets combine produce a first value without waiting for a refresh
        // request, because combine needs every source to emit once.
        val articleNewsViewDataFlow = combine(
            updates.onStart { emit(Unit) },
            nwConfigurationRepository.configuration,
            userPreferencesUseCase.getNewsWidgetLayoutPref(appWidgetId),
            userPreferencesUseCase.getNewsWidgetCustomFeedFlow(appWidgetId),
        ) { _, _, configType, leagueType ->
            val newsFeedConfiguration = when (configType) {
                NWNewsConfigurationLayoutType.NEWS_FEED -> NWNewsFeedConfiguration.TopStories
                NWNewsConfigurationLayoutType.FAVOURITE_FEED -> NWNewsFeedConfiguration.Favourites
                // Only the league layout uses the custom feed value; the other layouts ignore it.
                NWNewsConfigurationLayoutType.LEAGUE_SPECIFIC_FEED -> NWNewsFeedConfiguration.Custom(
                    leagueType.filterNotNull(),
                )
            }
            val newsFeedConfig = NWNewsFeedConfiguration(newsFeedConfiguration)
            articleNewsUseCase.fetchViewDataFlow(newsFeedConfig)
                .filterNotNull()
                .map { viewData ->
                    // Content is cached; errors fall back to the last cached content if any
                    when (viewData) {
                        is NWArticleNewsViewData.Content -> {
                            // Only successful content is saved, so the error fallback below shows
                            // the last good articles for this feed configuration.
                            userPreferencesUseCase.saveLastKnownNewsWidgetViewData(
                                viewData,
                                newsFeedConfig,
                            )
                            viewData
                        }
                        is NWArticleNewsViewData.RetryableError,
                        is NWArticleNewsViewData.Error,
                        -> userPreferencesUseCase.getLastKnownNewsWidgetViewData(newsFeedConfig)
                            ?: viewData
                        is NWArticleNewsViewData.Loading -> viewData
                    }
                }
        }.transformLatest {
            // Each combined emission yields a new fetch flow; transformLatest cancels the previous
            // one, so only the newest trigger, layout or feed choice feeds the widget.
            emitAll(it)
        }.stateIn(
            CoroutineScope(currentCoroutineContext() + Dispatchers.IO),
            SharingStarted.Lazily,
            NWArticleNewsViewData.Loading,
        )

        // The composable reads the shared state flow, which starts as Loading and begins
        // collecting lazily on first use.
        provideContent {
            SmallWidgetNewsView(
                viewData = articleNewsViewDataFlow,
                refresh = {
                    requestRefresh()
                },
            )
        }
    }

    private companion object
}
