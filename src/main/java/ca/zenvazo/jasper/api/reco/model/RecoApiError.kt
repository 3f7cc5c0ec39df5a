package ca.zenvazo.jasper.api.reco.model

import kotlinx.serialization.Serializable

/**
 * Error response object from Reco API
 * @param message Error message indicating the type of error
 */
@Serializable
data class RecoApiError(val message: String?)
