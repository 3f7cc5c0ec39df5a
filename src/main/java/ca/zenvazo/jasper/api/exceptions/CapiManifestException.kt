package ca.zenvazo.jasper.api.exceptions

import ca.zenvazo.jasper.api.capi.models.CapiManifestResponse

import com.dralanor.trikot.http.HttpResponseException

/**
 * Keeps the parsed manifest response and request inputs alongside the HTTP failure that produced
 * them.
 */
data class CapiManifestException(
    val capiManifestResponse: CapiManifestResponse,
    val manifestRequestData: ManifestRequestData,
    override val cause: HttpResponseException
) : Throwable(cause)
