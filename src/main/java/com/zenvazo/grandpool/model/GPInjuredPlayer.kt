package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.model.deserializer.DateWithTimeDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults: date is null, and description and status are empty.
 */
@Serializable
data class GPInjuredPlayer(
    @SerialName("performer_id") val performerId: Int,
    @Serializable(with = DateWithTimeDeserializer::class)
    val date: DateTimeTz? = null,
    val description: String = "",
    val status: String = "",
)
