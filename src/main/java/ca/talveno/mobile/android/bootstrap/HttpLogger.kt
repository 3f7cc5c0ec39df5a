package ca.talveno.mobile.android.bootstrap

import io.ktor.client.plugins.logging.Logger

class HttpLogger : Logger {
    /**
     * All Ktor HTTP log lines go to Kermit at info level under the tag "HTTP".
     */
    private val logger = co.touchlab.kermit.Logger.withTag(tag = "HTTP")

    override fun log(message: String) {
        logger.i { message }
    }
}
