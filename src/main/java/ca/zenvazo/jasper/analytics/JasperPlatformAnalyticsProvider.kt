package ca.zenvazo.jasper.analytics

import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider

/**
 * Each backend is optional; a null provider means that backend is not configured and callers must
 * skip it.
 */
interface JasperPlatformAnalyticsProvider {
    /**
     * Nullable so a host can supply only the backends it uses, as the empty instance does with
     * none.
     */
    val welredorAnalyticsProvider: JasperPlatformWelredorAnalyticsProvider?
    val brazeAnalyticsProvider: JasperPlatformBrazeAnalyticsProvider?
    val mParticleAnalyticsProvider: JasperPlatformMParticleAnalyticsProvider?
    val newRelicAnalyticsProvider: JasperPlatformNewRelicAnalyticsProvider?
    val comscoreAnalyticsProvider: JasperPlatformComscoreAnalyticsProvider?

    companion object {

        // Provider with no analytics backends configured
        val empty: JasperPlatformAnalyticsProvider = object : JasperPlatformAnalyticsProvider {
            // All five backing fields are fixed at null and never reassigned, so every getter
            // below always returns null.
            private val brazeProvider: JasperPlatformBrazeAnalyticsProvider? = null


            private val comscoreProvider: JasperPlatformComscoreAnalyticsProvider? = null

            private val welredorProvider: JasperPlatformWelredorAnalyticsProvider? = null

            private val mParticleProvider: JasperPlatformMParticleAnalyticsProvider? = null

            private val newRelicProvider: JasperPlatformNewRelicAnalyticsProvider? = null

            // Getters read the private nulls rather than overriding with null directly; the result
            // is the same.
            override val brazeAnalyticsProvider: JasperPlatformBrazeAnalyticsProvider?
                get() = brazeProvider

            override val comscoreAnalyticsProvider: JasperPlatformComscoreAnalyticsProvider?
                get() = comscoreProvider

            override val welredorAnalyticsProvider: JasperPlatformWelredorAnalyticsProvider?
                get() = welredorProvider

            override val mParticleAnalyticsProvider: JasperPlatformMParticleAnalyticsProvider?
                get() = mParticleProvider

            override val newRelicAnalyticsProvider: JasperPlatformNewRelicAnalyticsProvider?
                get() = newRelicProvider
        }

    }
}
