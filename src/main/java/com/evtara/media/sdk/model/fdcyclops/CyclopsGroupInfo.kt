package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are optional, so an empty JSON object decodes to no groups.
 */
@Serializable
data class CyclopsGroupInfo(
    @SerialName("default_group_id")
    val defaultGroupId: String = "",
    val groups: List<CyclopsGroup> = emptyList(),
)
