package ca.zenvazo.lib.vidi.analytics.comscore

import android.content.Context

import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent

object ComscoreComponentProvider {
    /**
     * Callers get only the AnalyticsComponent interface; debug defaults to off.
     */
    fun buildComponent(context: Context, publisherId: String, isDebug: Boolean = false): AnalyticsComponent =
        ComscoreAnalyticsComponent(context, publisherId, isDebug)
}
