package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.toJasperPlayerError
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.VerifyManifestResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Turns a playback error into a player error, after checking the manifest metadata for a more
 * specific cause.
 */
class ManifestHelper(private val metadataUseCase: MetadataUseCase, i18n: I18N) {
    companion object {
        /**
         * Pending states are dropped, so the promise settles on the first loaded or failed
         * metadata state.
         */
        private val isNotPending = { state: DataState<Any?, Throwable?> ->
            !state.isPending()
        }

        private fun resolveVerifyManifest(
            helper: ManifestHelper,
            dataState: DataState<JasperManifestMetadata, Throwable>,
        ): Promise<VerifyManifestResponse> {
            // Only loaded metadata is sent for verification. An error with a manifest response
            // keeps that response's code and message. Any other outcome gets the generic message
            // with a null code.
            return when (dataState) {
                is DataState.Data<JasperManifestMetadata, Throwable> -> {
                    helper.metadataUseCase.verifyManifest(dataState.value)
                }

                is DataState.Error<JasperManifestMetadata, Throwable> -> {
                    val error = dataState.error

                    Promise.resolve(
                        when (error) {
                            is CapiManifestException -> {
                                VerifyManifestResponse(
                                    error.capiManifestResponse.code,
                                    error.capiManifestResponse.message,
                                )
                            }

                            else -> {
                                helper.defaultVerifyResponse
                            }
                        },
                    )
                }

                else -> Promise.resolve(helper.defaultVerifyResponse)
            }
        }

        private fun handleVerifyManifestResponse(
            subject: BehaviorSubject<JasperPlayerError>,
            platformPlayerError: JasperPlatformPlayerError,
            helper: ManifestHelper,
            verifyManifestResponse: VerifyManifestResponse,
        ) {
            // When verification succeeds, the manifest is not the cause, so the platform error is
            // reported unchanged.
            if (verifyManifestResponse == VerifyManifestResponse.SUCCESS) {
                subject.value = platformPlayerError.toJasperPlayerError
                return
            }

            val type = helper.findPlayerErrorType(verifyManifestResponse.code)

            JasperLogger.instance.e("ManifestHelper", "Manifest error $type")

            // The platform error code is kept, but the message comes from the verification
            // response.
            val playerError =
                JasperPlayerError(
                    type ?: JasperPlayerErrorType.UNKNOWN_VERIFY_MANIFEST,
                    platformPlayerError.code,
                    verifyManifestResponse.message,
                )

            subject.value = playerError
        }
    }

    /**
     * Built once per helper, using the generic error overlay text in the current i18n.
     */
    private val defaultVerifyResponse =
        VerifyManifestResponse(
            null,
            i18n[JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE],
        )

    /**
     * When no error type has a matching code, this falls back to CAPI_MEDIA_ERROR.
     */
    private fun findPlayerErrorType(responseCode: String?) =
        JasperPlayerErrorType.entries.firstOrNull { it.code == responseCode }
            ?: JasperPlayerErrorType.CAPI_MEDIA_ERROR

    fun verifyManifestError(
        manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>,
        platformPlayerError: JasperPlatformPlayerError,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        cancellableManager: CancellableManager,
    ) {
        // Runs once per call; cancelling the manager drops the pending verification before it
        // writes to the subject.
        Promise
            .from(manifestMetadata.filter(isNotPending), cancellableManager)
            .onSuccessReturn { resolveVerifyManifest(this, it) }
            .onSuccess { handleVerifyManifestResponse(jasperPlayerError, platformPlayerError, this, it) }
    }
}
