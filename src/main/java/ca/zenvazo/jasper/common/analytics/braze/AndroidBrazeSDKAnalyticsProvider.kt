package ca.zenvazo.jasper.common.analytics.braze

import android.content.Context

import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.dralanor.trikot.streams.reactive.promise.Promise

class AndroidBrazeSDKAnalyticsProvider(applicationContext: Context) : JasperPlatformBrazeAnalyticsProvider {
    private val braze = Braze.getInstance(applicationContext)

    /**
     * Nothing is configured here; the promise always resolves.
     */
    override fun configure(configuration: JasperPlatformBrazeAnalyticsConfiguration): Promise<Unit> =
        Promise.resolve(Unit)

    override fun onLogAttributesToUser(attributes: Map<String, String>) {
        // Does nothing if Braze has no instance or no current user.
        braze?.currentUser?.run {
            attributes.forEach { (key, value) ->
                addToCustomAttributeArray(key, value)
            }
        }
    }

    /**
     * All properties are copied into one BrazeProperties object before the event is logged.
     */
    override fun onLogCustomEvent(eventName: String, properties: Map<String, String>) {
        BrazeProperties().apply {
            properties.forEach { (key, value) ->
                addProperty(key, value)
            }
        }.also { braze?.logCustomEvent(eventName, it) }
    }
}
