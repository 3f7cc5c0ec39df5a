package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless all seven keys are present, since no field has a default.
 */
@Serializable
data class GPPoolerRegistration(
    @SerialName("email_newsletter") val emailNewsletter: Boolean,
    @SerialName("age_group") val ageGroup: String,
    val phone: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("account_id") val accountId: String,
    val email: String,
)
