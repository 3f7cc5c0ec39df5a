package ca.talveno.mobile.android.nativewidget.games

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.WidgetConfigurationActivity
import com.evtara.media.widgets.service.NWWidgetConfigurationService

/**
 * The games widget's configuration screen (games_widget_info names it): the launcher opens it for a new widget id.
 * It lists the widget configuration's teams and stores the one chosen for that widget in the user preferences, which
 * GamesWidget reads; leaving without a choice cancels the widget.
 */
class ConfigureGamesWidgetActivity : WidgetConfigurationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val items = widgetConfiguration?.let {
            NWWidgetConfigurationService.getGameStatusWidgetConfiguration(it, getString(R.string.news_widget_configuration_section_favourites))
        }.orEmpty()
        val selectedId = app.serviceLocator.userPreferencesUseCase.getGamesWidgetTeam(appWidgetId)
        val glanceId = GlanceAppWidgetManager(applicationContext).getGlanceIdBy(appWidgetId)
        setContent {
            ThemedGamesContent(app, selectedId, items, this, glanceId).Content()
        }
    }

    fun saveSelection(glanceId: GlanceId, teamId: String?) {
        teamId?.let { app.serviceLocator.userPreferencesUseCase.setGamesWidgetTeam(appWidgetId, it) }
        finishConfigured { GamesWidget().update(applicationContext, glanceId) }
    }
}
