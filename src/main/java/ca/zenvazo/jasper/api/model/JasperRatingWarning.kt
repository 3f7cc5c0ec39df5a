package ca.zenvazo.jasper.api.model

import kotlinx.serialization.Serializable

/**
 * The code is the only field, so two warnings with the same code are equal and hash alike.
 */
@Serializable
data class JasperRatingWarning(val code: String)
