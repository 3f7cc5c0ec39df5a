package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.http.HttpConfiguration
import kotlinx.serialization.DeserializationStrategy

object JasperHttpConfigurationUtils {
    /**
     * Returns null on any failure instead of throwing, and logs the whole input string together
     * with the error message.
     */
    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T? {
        return try {
            HttpConfiguration.json.decodeFromString(deserializer, string)
        } catch (e: Throwable) {
            JasperLogger.instance.e(
                "JasperHttpConfigurationUtils",
                "Failed to deserialize string: \"$string\". Reason: \"${e.message}\""
            )
            return null
        }
    }
}
