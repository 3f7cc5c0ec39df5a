package ca.zenvazo.jasper.api.config.validation.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.validation.JasperBrandConfigurationValidator
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.origin

/**
 * Performs validation on a [JasperBrandConfiguration] to log if a value does not seem valid but
 * will not crash the app.
 */
class BrandConfigurationValidatorImpl(
    private val jasperLogger: JasperLogger = JasperLogger.instance,
) : JasperBrandConfigurationValidator {

    /**
     * Each check is evaluated through non-short-circuit and(), so every bad URL is logged, not
     * just the first. A missing apiConfiguration passes.
     */
    override fun isValid(configuration: JasperBrandConfiguration): Boolean =
        configuration.apiConfiguration?.let { apiConfiguration ->
            checkAndLog(
                predicate = { apiConfiguration.getCapiConfigurationOrLegacy().baseUrl.isNullOrValidUrl() },
                errorMessage = "capiBaseUrl should be a valid URL"
            )
                .and(
                    checkAndLog(
                        predicate = { apiConfiguration.recoBaseUrl.isNullOrValidUrl() },
                        errorMessage = "recoBaseUrl should be a valid URL"
                    )
                )
                .and(
                    checkAndLog(
                        predicate = { apiConfiguration.recoBookmarkIntervalUrl.isNullOrValidUrl() },
                        errorMessage = "recoBookmarkIntervalUrl should be a valid URL"
                    )
                )
                .and(
                    checkAndLog(
                        predicate = { apiConfiguration.drmLicenceServerUrl.isNullOrValidUrl() },
                        errorMessage = "drmLicenceServerUrl should be a valid URL"
                    )
                )
        } ?: true

    /**
     * Logs the message at error level only when the predicate fails, then returns the predicate
     * result.
     */
    private fun checkAndLog(
        predicate: () -> Boolean,
        errorMessage: String
    ): Boolean {
        if (predicate().not()) {
            jasperLogger.e(TAG, errorMessage)
            return false
        }
        return true
    }

    companion object {
        const val TAG = "BrandConfigurationValidatorImpl"
    }
}

/**
 * Determines if an URL is either null or valid.
 * A value that cannot be parsed as a URL is reported as not valid.
 */
private fun String?.isNullOrValidUrl() = this == null || runCatching {
    // Ktor's Url parsing fills in defaults for a string with no host, so its text then starts with
    // the placeholder origin; that case counts as invalid (a URL that names that origin itself, a
    // server on this machine, is valid), and a parse exception also yields false.
    !Url(this).toString().startsWith(URLBuilder.origin) || startsWith(URLBuilder.origin)
}.getOrElse { false }
