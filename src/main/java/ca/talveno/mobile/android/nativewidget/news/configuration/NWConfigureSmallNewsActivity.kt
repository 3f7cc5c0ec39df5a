package ca.talveno.mobile.android.nativewidget.news.configuration

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.WidgetConfigurationActivity
import ca.talveno.mobile.android.nativewidget.news.medium.MediumNewsWidget
import ca.talveno.mobile.android.nativewidget.news.small.SmallNewsWidget
import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.service.NWWidgetConfigurationService

/**
 * The news widgets' configuration screen (both news widget infos name it): the launcher opens it for a new widget id.
 * It shows NWNewsFeedConfiguration (latest news, favourite news, or a custom feed of the widget configuration's
 * leagues and teams) and stores the layout chosen for that widget in the user preferences, which the news widgets
 * read; leaving without a choice cancels the widget.
 */
class NWConfigureSmallNewsActivity : WidgetConfigurationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sections = widgetConfiguration?.let {
            NWWidgetConfigurationService.getNewsFeedWidgetConfiguration(
                configuration = it,
                generalSectionTitle = "",
                topStoriesItemTitle = getString(R.string.news_widget_configuration_latest_news),
                favouritesItemTitle = getString(R.string.news_widget_configuration_favourite_news),
                favouriteSectionTitle = getString(R.string.news_widget_configuration_section_favourites),
                leaguesSectionTitle = getString(R.string.news_widget_configuration_section_leagues),
                // Latest and favourite news are the screen's own first choices.
                includeGeneralSection = false,
            )
        }.orEmpty()
        val selected = app.serviceLocator.userPreferencesUseCase.getNewsWidgetCustomFeed(appWidgetId)
        val glanceId = GlanceAppWidgetManager(applicationContext).getGlanceIdBy(appWidgetId)
        setContent {
            NewsFeedContent(sections, this, glanceId, selected, app).content()
        }
    }

    fun getAppWidgetId(glanceId: GlanceId): Int = GlanceAppWidgetManager(applicationContext).getAppWidgetId(glanceId)

    fun addWidget(layoutType: NWNewsConfigurationLayoutType, glanceId: GlanceId) {
        app.serviceLocator.userPreferencesUseCase.setNewsWidgetLayoutPref(getAppWidgetId(glanceId), layoutType)
        finishConfigured {
            SmallNewsWidget().updateAll(applicationContext)
            MediumNewsWidget().updateAll(applicationContext)
        }
    }
}
