package ca.talveno.mobile.android.nativewidget.news.medium

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import org.koin.core.component.KoinComponent

class MediumNewsWidgetReceiver :
    GlanceAppWidgetReceiver(),
    KoinComponent {

    /**
     * Each receiver instance builds its own widget instance; the system routes update broadcasts
     * for this widget size through it.
     */
    override val glanceAppWidget: MediumNewsWidget = MediumNewsWidget()
}
