package ca.talveno.mobile.android.analytics

import android.content.Context

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.openRawResourceProperties

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.usecase.analytics.provider.NewRelicAnalyticsProvider
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class AndroidNewRelicAnalyticsProvider(appContext: Context) : BaseAndroidAnalyticsProvider(), NewRelicAnalyticsProvider {
    /**
     * Intentionally empty; the agent is started in init from the application context and the
     * configuration is not used.
     */
    override fun initialize(configuration: Configuration) {
        // Already started from app context
    }

    init {
        // A missing properties resource gives a null token, and start is still called with it.
        val properties = appContext.openRawResourceProperties(R.raw.newrelic)
        NewRelic
            .withApplicationToken(properties?.getProperty("com.newrelic.application_token"))
            .withCrashReportingEnabled(true)
            .start(appContext)
            }

    override fun setInteractionName(name: String) {
        NewRelic.setInteractionName(name)
    }

    /**
     * The eventType argument is ignored; every event is recorded under the "AppEvent" type.
     */
    override fun recordCustomEvent(eventType: String, eventName: String, eventAttributes: Map<String, Any?>) {
        NewRelic.recordCustomEvent("AppEvent", eventName, eventAttributes)
    }

    override fun setAttributes(attributes: Map<String, Any?>) {
        // Only String, Boolean and numeric values are sent. Float and Int become Double, so 3 is
        // sent as 3.0, and other types are logged and skipped.
        for ((name, value) in attributes) {
            when (value) {
                is String -> {
                    NewRelic.setAttribute(name, value)
                }
                is Double -> {
                    NewRelic.setAttribute(name, value)
                }
                is Float -> {
                    NewRelic.setAttribute(name, value.toDouble())
                }
                is Boolean -> {
                    NewRelic.setAttribute(name, value)
                }
                is Int -> {
                    NewRelic.setAttribute(name, value.toDouble())
                }
                else -> {
                    LogInstrumentation.w(logTag, "Skipping generic attribute \"$name\" because of unknown type")
                }
            }
        }
    }

    companion object {
        private val logTag = javaClass.simpleName
    }
}
