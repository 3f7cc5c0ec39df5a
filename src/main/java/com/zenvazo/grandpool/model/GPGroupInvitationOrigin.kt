package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire values are lowercase; an unknown origin string fails decoding rather than mapping.
 */
@Serializable
enum class GPGroupInvitationOrigin {

    @SerialName("pooler") POOLER,

    @SerialName("admin") ADMIN
}
