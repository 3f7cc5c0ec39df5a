package ca.talveno.mobile.android.nativewidget.games

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.service.NWWidgetConfigurationService
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The games widget's configuration screen (games_widget_info names it): the launcher opens it for a new widget id.
 * It lists the widget configuration's teams and stores the one chosen for that widget in the user preferences, which
 * GamesWidget reads; leaving without a choice cancels the widget.
 */
class ConfigureGamesWidgetActivity : ComponentActivity() {

    private val app get() = application as App

    private val appWidgetId by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        // The widget configuration the app keeps (its leagues and teams), as the widgets read it.
        val configuration = GlobalContext.get().get<NWConfigurationRepository>().apply { readAndSetConfiguration() }.configuration.value
        val items = configuration?.let {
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
        lifecycleScope.launch {
            // A widget with a configuration screen gets no first update from the launcher: it is asked for here.
            GamesWidget().update(applicationContext, glanceId)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}
