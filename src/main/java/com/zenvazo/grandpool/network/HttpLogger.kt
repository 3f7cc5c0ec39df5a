package com.zenvazo.grandpool.network

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.ktor.client.plugins.logging.Logger

/**
 * Sends Ktor log lines to debug logs through the New Relic instrumentation wrapper.
 */
internal class HttpLogger : Logger {
    override fun log(message: String) {
        LogInstrumentation.d("HTTP", message)
    }

}
