package com.zenvazo.grandpool.model.group

import com.zenvazo.grandpool.model.GPPersonName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group admin, shown by name through GPPersonName's fullName and initials.
 */
@Serializable
data class GPGroupAdmin(
    val id: Int,
    @SerialName("first_name") override val firstName: String,
    @SerialName("last_name") override val lastName: String,
) : GPPersonName
