package ca.talveno.mobile.android.analytics

import android.content.Context

import ca.talveno.mobile.android.common.utility.LogHelper

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyAnalyticsProvider
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyDecisionForVariable
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyRemoteConfig
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager

import java.util.concurrent.TimeUnit

class AndroidOptimizelyAnalyticsProvider(private val context: Context) : BaseAndroidAnalyticsProvider(), OptimizelyAnalyticsProvider, OptimizelyRemoteConfig {

    /**
     * Holds null until the client is ready; getDecision subscribers wait until a non-null client
     * is published.
     */
    private val clientSubject = Publishers.behaviorSubject<OptimizelyClient?>()
    private var userAttributes: Map<String, Any?> = emptyMap()
    private var enabled = false

    override fun initialize(configuration: Configuration) {
        // A missing optimizely section counts as disabled, and the client is then never created.
        enabled = configuration.analytics?.optimizely?.enabled ?: false
        if (enabled) {
            OptimizelyManager.builder()
                .withSDKKey(configuration.analytics?.optimizely?.sdkKey ?: "")
                .withDatafileDownloadInterval(15, TimeUnit.MINUTES)
                .build(context)
                .initialize(context, null) { onClientReady(this, it) }
        }
    }

    /**
     * The event is dropped when no client is ready yet, when no user context can be created, or
     * when the provider is disabled.
     */
    override fun trackEvent(userId: String, event: String) {
        clientSubject.value?.createUserContext(userId, userAttributes)?.let { userContext ->
            if (enabled) {
                userContext.trackEvent(event)
            }
        }
    }

    /**
     * Replaces the attribute map outright rather than merging, and only contexts created later use
     * it.
     */
    override fun updateAttributes(attributes: Map<String, Any?>) {
        userAttributes = attributes
    }

    override fun getDecision(flag: String, variable: String, userId: String) = clientSubject.filterNotNull {
        it?.decideForVariable(userId, this, flag, variable)
    }

    companion object {
        private val logTag = LogHelper.makeLogTag(AndroidOptimizelyAnalyticsProvider::class.java)

        /**
         * While disabled, this returns the requested flag with a null variation and a null value,
         * so callers get a neutral result instead of a decision.
         */
        private fun OptimizelyClient.decideForVariable(userId: String, provider: AndroidOptimizelyAnalyticsProvider, flag: String, variable: String) =
            this.createUserContext(userId, provider.userAttributes)?.decide(flag)?.let { decision ->
                if (provider.enabled) {
                    OptimizelyDecisionForVariable(
                        decision.flagKey,
                        decision.variationKey,
                        variable,
                        decision.variables.getValue(variable, String::class.java),
                        userId
                    )
                } else {
                    OptimizelyDecisionForVariable(
                        flag,
                        null,
                        variable,
                        null,
                        userId
                    )
                }
            }

        private fun onClientReady(provider: AndroidOptimizelyAnalyticsProvider, optimizely: OptimizelyClient) {
            provider.clientSubject.value = optimizely
            with (optimizely) {
                LogHelper.LOGD(
                    logTag, "Optimizely client: $this, isValid: ${isValid}"
                )
            }
        }
    }
}
