package ca.zenvazo.jasper.common.analytics

import android.content.Context

import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.braze.AndroidBrazeSDKAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.comscore.AndroidComscoreAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.mparticle.AndroidMParticleAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.newrelic.AndroidNewRelicAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.welredor.AndroidWelredorAnalyticsProvider

/**
 * Builds every platform analytics provider eagerly, once per instance of this class.
 */
class AndroidAnalyticsProvider(context: Context) : JasperPlatformAnalyticsProvider {
    /**
     * The application context is kept rather than the caller's context, so a passed Activity is
     * not held by the Braze provider.
     */
    private val applicationContext = context.applicationContext

    override val brazeAnalyticsProvider: AndroidBrazeSDKAnalyticsProvider =
        AndroidBrazeSDKAnalyticsProvider(applicationContext)

    override val comscoreAnalyticsProvider: AndroidComscoreAnalyticsProvider =
        AndroidComscoreAnalyticsProvider()

    override val welredorAnalyticsProvider: AndroidWelredorAnalyticsProvider =
        AndroidWelredorAnalyticsProvider()

    override val mParticleAnalyticsProvider: AndroidMParticleAnalyticsProvider =
        AndroidMParticleAnalyticsProvider()

    override val newRelicAnalyticsProvider: AndroidNewRelicAnalyticsProvider =
        AndroidNewRelicAnalyticsProvider()
}
