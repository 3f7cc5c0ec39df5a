package com.evtara.media.articles.network

import com.evtara.media.articles.logger.AcLogger
import io.ktor.client.plugins.logging.Logger

/**
 * Routes Ktor's HTTP log lines to debug-level logging under the "HTTP" tag.
 */
internal class HttpLogger : Logger {
    override fun log(message: String) {
        AcLogger.d("HTTP", message)
    }
}
