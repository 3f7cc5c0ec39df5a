package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.api.capi.adapter.impl.ContentPackageNotFoundError
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCase
import ca.zenvazo.jasper.player.toJasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Use case responsible for mapping known error types to exposed player error types
 */
public class ErrorHandlerUseCaseImpl : JasperErrorHandlerUseCase {
    /**
     * Map a jasper exception to a player error
     *
     * This function will map:
     * - [CapiManifestException] to its specific type [JasperPlayerErrorType]
     * - [HttpApiException] using the toJasperPlayerError extension on its cause
     * - [ContentPackageNotFoundError] to [JasperPlayerErrorType.MANIFEST_NOT_FOUND] with the stack trace in the data field
     */
    override fun getMediaError(error: Throwable): JasperPlayerError {
        JasperLogger.instance.d(JasperErrorHandlerUseCase, "handleMediaError $error")
        return when (error) {
            /**
             * When manifest call failed. Map to specific player error type
             */
            is CapiManifestException -> {
                // A manifest code that matches no known error type falls back to
                // UNKNOWN_CAPI_MANIFEST_RESPONSE.
                val manifestErrorType =
                    JasperPlayerErrorType.values()
                        .find {
                            // The comparison is an equality check on the codes, so a code that
                            // differs in any way counts as unknown.
                            it.code == error.capiManifestResponse.code
                        }

                JasperPlayerError(
                    manifestErrorType ?: JasperPlayerErrorType.UNKNOWN_CAPI_MANIFEST_RESPONSE,
                    message = error.capiManifestResponse.message,
                    stackTrace = error.stackTraceToString(),
                )
            }
            /**
             * When an http api call failed. Map its cause to a player error
             */
            is HttpApiException -> error.cause.toJasperPlayerError
            /**
             * When the content package was not found
             */
            is ContentPackageNotFoundError -> {
                // The numeric code comes from the type's code string; a missing or non-numeric
                // string leaves it null.
                JasperPlayerError(
                    type = JasperPlayerErrorType.MANIFEST_NOT_FOUND,
                    platformCode = JasperPlayerErrorType.MANIFEST_NOT_FOUND.code?.toIntOrNull(),
                    message = error.message,
                    stackTrace = error.stackTraceToString(),
                )
            }
            /**
             * Everything else is categorized as [JasperPlayerErrorType.CAPI_MEDIA_ERROR]
             */
            else -> {
                JasperPlayerError(
                    type = JasperPlayerErrorType.CAPI_MEDIA_ERROR,
                    message = error.message,
                    stackTrace = error.stackTraceToString(),
                )
            }
        }
    }

    override fun handlePlatformPlayerError(
        platformPlayerError: JasperOptional<JasperPlatformPlayerError>,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        verifyManifestError: (JasperPlatformPlayerError) -> Unit,
    ) {
        // An empty optional means no error, so nothing is logged or published.
        platformPlayerError.value?.let { error ->
            JasperLogger.instance.e(
                JasperErrorHandlerUseCase,
                "PlatformPlayerError ${error.type.name}/${error.code} -> ${error.message}",
            )

            // Forbidden and media-source errors go through manifest verification and are not
            // published here, so the callback decides what the user sees.
            when (error.type) {
                /**
                 * Forbidden http error from platform player: verify the manifest
                 */
                JasperPlatformPlayerErrorType.HTTP_FORBIDDEN -> verifyManifestError(error)
                /**
                 * Media source error from platform player: verify the manifest
                 */
                JasperPlatformPlayerErrorType.MEDIA_SOURCE -> verifyManifestError(error)
                else -> {
                    // Every other platform error is published right away, replacing any previous
                    // player error.
                    jasperPlayerError.value = error.toJasperPlayerError
                }
            }
        }
    }

    companion object {
        private const val JasperErrorHandlerUseCase = "JasperErrorHandlerUseCase"
    }
}
