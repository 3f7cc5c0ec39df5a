package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding accepts only the three lowercase names; any other status string throws.
 */
@Serializable
enum class GPGroupInvitationStatus {

    @SerialName("pending") PENDING,

    @SerialName("rejected") REJECTED,

    @SerialName("accepted") ACCEPTED
}
