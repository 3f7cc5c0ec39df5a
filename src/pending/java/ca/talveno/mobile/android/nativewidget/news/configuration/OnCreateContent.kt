package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.runtime.Composable
import androidx.glance.GlanceId

import ca.talveno.mobile.android.common.App

import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData

internal class OnCreateContent(
    private val sections: List<NWNewsConfigurationNavigationData>,
    private val activity: NWConfigureMediumNewsActivity,
    private val id: GlanceId,
    private val layoutTypes: List<NWNewsConfigurationLayoutType>,
    private val app: App,
) {
    @Composable
    fun renderContent() {
        // The selected index is looked up per widget id, so each widget instance opens on its own
        // saved section.
        val sectionIndex: Int = activity.selectedSectionIndex(id)

        val i18n = app.serviceLocator.defaultI18N

        // Back closes the whole activity rather than popping a screen, and choosing a layout hands
        // both the layout type and this widget's id to the activity.
        NWNewsFeedConfiguration(
            sections = sections,
            widgetId = sectionIndex,
            customNewsWidgetEntities = layoutTypes,
            i18N = i18n,
            finish = {
                finishActivity(activity)
            },
            configureNewsFeedWidget = { layoutType ->
                selectLayout(activity, id, layoutType)
            },
        )
    }

    private fun finishActivity(activity: NWConfigureMediumNewsActivity) {
        activity.finish()
    }

    private fun selectLayout(activity: NWConfigureMediumNewsActivity, id: GlanceId, layoutType: NWNewsConfigurationLayoutType) {
        activity.onLayoutTypeSelected(layoutType, id)
    }
}
