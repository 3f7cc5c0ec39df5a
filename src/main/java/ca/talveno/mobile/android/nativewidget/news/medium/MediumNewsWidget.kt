package ca.talveno.mobile.android.nativewidget.news.medium

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Medium news widget.
 * This is a widget that supports multiple sizes.
 *
 * Sizes set for this widget:
 *   * [HORIZONTAL_RECTANGLE]: the smallest widget size.
 *   * [WIDE_HORIZONTAL_RECTANGLE]: slightly wider than the previous one.
 *   * [LANDSCAPE_RECTANGLE]: a wide rectangle.
 */
class MediumNewsWidget : GlanceAppWidget(), KoinComponent {

  /**
   * With replay = 1, a refresh emitted before provideGlance starts collecting is still delivered,
   * so a tap made while the widget is being set up is not lost.
   */
  private val refreshFlow = MutableSharedFlow<Unit>(replay = 1)

  fun refresh() {
    CoroutineScope(Dispatchers.IO).launch { refreshFlow.emit(Unit) }
  }

  override val sizeMode: SizeMode.Responsive = SizeMode.Responsive(
    setOf(
      HORIZONTAL_RECTANGLE,
      WIDE_HORIZONTAL_RECTANGLE,
      LANDSCAPE_RECTANGLE
    )
  )

  /**
   * The layout and custom feed preferences are keyed by the app widget id, so they are removed
   * here to avoid leaving entries for a widget that no longer exists.
   */
  override suspend fun onDelete(context: Context, glanceId: GlanceId) {
    super.onDelete(context, glanceId)
    val appWidgetManager = GlanceAppWidgetManager(context)
    val widgetId = appWidgetManager.getAppWidgetId(glanceId)
    val upuc = get<UserPreferencesUseCase>()
    upuc.deleteNewsWidgetLayoutPref(widgetId)
    upuc.deleteNewsWidgetCustomFeed(widgetId)
  }

  override suspend fun provideGlance(context: Context, id: GlanceId) {

    val nwanuc = get<NWArticleNewsUseCase>()
    val upuc = get<UserPreferencesUseCase>()
    val appWidgetManager = GlanceAppWidgetManager(context)
    val widgetId = appWidgetManager.getAppWidgetId(id)
    val nwcr = get<NWConfigurationRepository>()
    nwcr.readAndSetConfiguration()

    // The refresh flow gets one emission on start because combine emits nothing until each of its
    // four sources has emitted at least once.
    val viewDataFlowState =
      combine(
        refreshFlow.onStart { emit(Unit) },
        nwcr.configuration,
        upuc.getNewsWidgetLayoutPref(widgetId),
        upuc.getNewsWidgetCustomFeedFlow(widgetId)
      ) { _, configuration, layoutType, customFeed ->
          val feedConfiguration = when (layoutType) {
            NWNewsConfigurationLayoutType.NEWS_FEED -> NWNewsFeedConfiguration.TopStories
            NWNewsConfigurationLayoutType.FAVOURITE_FEED -> NWNewsFeedConfiguration.Favourites
            // The custom feed value is used only for the league-specific layout; the other two
            // layouts ignore it.
            NWNewsConfigurationLayoutType.LEAGUE_SPECIFIC_FEED -> NWNewsFeedConfiguration.Custom(customFeed.filterNotNull())
          }
          val newsFeedConfiguration = NWNewsFeedConfiguration(feed = feedConfiguration)
          // The inner flow is switched by flatMapLatest below, so any change of configuration,
          // layout, custom feed or a refresh cancels the fetch still running for the previous
          // inputs.
          nwanuc.fetchViewDataFlow(newsFeedConfiguration).filterNotNull().map {
            when (it) {
              is NWArticleNewsViewData.Content -> {
                // Every Content result is stored per feed configuration so it can stand in for a
                // later failed fetch.
                upuc.saveLastKnownNewsWidgetViewData(it, newsFeedConfiguration)
                it
              }

              is NWArticleNewsViewData.Error,
              is NWArticleNewsViewData.RetryableError -> {
                // On Error or RetryableError, the last saved Content for this same feed
                // configuration is shown instead, so a failed fetch keeps stale articles on
                // screen; the error passes through only when nothing was saved.
                upuc.getLastKnownNewsWidgetViewData(newsFeedConfiguration) ?: it
              }

              is NWArticleNewsViewData.Loading -> it
            }
          }
        }
        .flatMapLatest { it }
        .stateIn(
          CoroutineScope(currentCoroutineContext() + Dispatchers.IO),
          SharingStarted.Lazily,
          NWArticleNewsViewData.Loading
        )

    provideContent {
      MediumWidgetNewsView(viewDataFlowState, ::refresh)
    }
  }

  companion object {
    val HORIZONTAL_RECTANGLE = DpSize(240.dp, 100.dp)
    val WIDE_HORIZONTAL_RECTANGLE = DpSize(320.dp, 100.dp)
    val LANDSCAPE_RECTANGLE = DpSize(700.dp, 100.dp)
  }
}
