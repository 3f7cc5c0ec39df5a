package ca.talveno.mobile.android.nativewidget.games

import androidx.glance.appwidget.GlanceAppWidgetReceiver
import org.koin.core.component.KoinComponent

/**
 * Binds the Glance widget to the platform's app widget broadcasts.
 */
class GamesWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    override val glanceAppWidget = GamesWidget()
}
