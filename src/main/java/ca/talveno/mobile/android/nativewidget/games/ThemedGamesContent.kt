package ca.talveno.mobile.android.nativewidget.games

import androidx.compose.runtime.Composable
import androidx.glance.GlanceId

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.nativewidget.WidgetType
import ca.talveno.mobile.android.nativewidget.news.configuration.NwConfigurationListView
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData

class ThemedGamesContent(
    private val app: App,
    private val selectedId: String,
    private val items: List<NWNewsConfigurationNavigationData>,
    private val activity: ConfigureGamesWidgetActivity,
    private val glanceId: GlanceId
) {

    @Composable
    fun Content() {
        SportsTheme {
            // Only one item starts selected, matching the single selection allowed for games.
            NwConfigurationListView(
                i18N = app.serviceLocator.defaultI18N,
                selectedEntities = listOf(selectedId),
                selectableSectionItemList = items,
                widgetType = WidgetType.GAMES,
                onBackClick = null,
                onDoneClick = {
                    selectFirstItem(activity, glanceId, it)
                }
            )
        }
    }

    /**
     * Only the first selected item is saved; an empty selection saves null.
     */
    private fun selectFirstItem(activity: ConfigureGamesWidgetActivity, glanceId: GlanceId, selectedItems: List<String>) =
        activity.saveSelection(glanceId, selectedItems.firstOrNull())

}
