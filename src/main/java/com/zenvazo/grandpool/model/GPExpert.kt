package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An expert; firstName and lastName feed fullName and initials through GPPersonName.
 */
@Serializable
data class GPExpert(
    val id: Int,
    @SerialName("first_name") override val firstName: String,
    @SerialName("last_name") override val lastName: String,
    @SerialName("image_url") val imageUrl: String,
) : GPPersonName
