package ca.talveno.mobile.android.analytics

import android.app.Activity
import android.content.Context

class AndroidAnalyticsProviders(appContext: Context) : AndroidAnalyticsProvider {
    /**
     * NewRelic analytics provider
     */
    val newRelicAnalyticsProvider = AndroidNewRelicAnalyticsProvider(appContext)

    /**
     * Welredor analytics provider
     */
    val welredorAnalyticsProvider = AndroidWelredorAnalyticsProvider(appContext)

    /**
     * Optimizely analytics provider
     */
    val optimizelyAnalyticsProvider = AndroidOptimizelyAnalyticsProvider(appContext)

    val comScoreAnalyticsProvider = AndroidComScoreAnalyticsProvider(appContext)

    /**
     * MParticle analytics provider
     */
    val mParticleAnalyticsProvider = AndroidMParticleAnalyticsProvider(appContext)

    /**
     * Firebase Crashlytics
     */
    val firebaseCrashlyticsAnalyticsProvider = AndroidFirebaseCrashlyticsProvider()

    /**
     * Lifecycle calls reach the providers in this list order, which differs from the declaration
     * order of the properties above.
     */
    private val providers = listOf<AndroidAnalyticsProvider>(
        newRelicAnalyticsProvider,
        welredorAnalyticsProvider,
        comScoreAnalyticsProvider,
        mParticleAnalyticsProvider,
        optimizelyAnalyticsProvider,
        firebaseCrashlyticsAnalyticsProvider,
    )

    /**
     * A provider that throws stops the loop, so the providers after it in the list miss the call.
     */
    override fun onActivityCreate(activity: Activity) {
        providers.forEach {
            it.onActivityCreate(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        providers.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        providers.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        providers.forEach {
            it.onActivityStopped(activity)
        }
    }
}
