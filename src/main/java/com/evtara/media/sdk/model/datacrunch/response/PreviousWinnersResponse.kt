package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.extensions.filterValuesNotNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PreviousWinnersResponse(val winYear: Int? = null,
                                   val firstName: String? = null,
                                   val lastName: String? = null,
                                   @Transient
                                   val stats: Map<String, String> = mapOf("winYear" to "${winYear}", "firstName" to firstName, "lastName" to lastName)
                                       .filterValuesNotNull())
