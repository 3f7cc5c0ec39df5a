package ca.talveno.mobile.android.nativewidget.news.small

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import org.koin.core.component.KoinComponent

class SmallNewsWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    /**
     * Glance uses this instance to draw and update every placed copy of this widget.
     */
    override val glanceAppWidget: SmallNewsWidget = SmallNewsWidget()
}
