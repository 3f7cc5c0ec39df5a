package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.runtime.Composable
import androidx.glance.GlanceId

import ca.talveno.mobile.android.common.App

import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData

/**
 * Binds one widget's configuration screen to its host activity, so the composable itself needs no
 * activity or app references.
 */
class NewsFeedContent(
  private val newsItems: List<NWNewsConfigurationNavigationData>,
  private val activity: NWConfigureSmallNewsActivity,
  private val glanceId: GlanceId,
  private val favouriteItems: List<String>,
  private val app: App
) {
    @Composable
    fun content() {
        // The back action finishes the activity, and choosing a feed passes the layout type with
        // this widget's glanceId to the activity.
        NWNewsFeedConfiguration(
            newsItems,
            activity.getAppWidgetId(glanceId),
            favouriteItems,
            app.serviceLocator.defaultI18N,
            { activity.finish() },
            { configurationType -> activity.addWidget(configurationType, glanceId) }
        )
    }
}
