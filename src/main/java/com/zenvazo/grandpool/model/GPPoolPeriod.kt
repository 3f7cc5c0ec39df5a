package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.model.deserializer.DateWithTimeDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * start_date and end_date are decoded with DateWithTimeDeserializer into DateTimeTz, so the JSON
 * must carry a date with time.
 */
@Serializable
data class GPPoolPeriod(
    @SerialName("id") val id: Int,
    @SerialName("number") val number: Int,
    @Serializable(with = DateWithTimeDeserializer::class)
    @SerialName("start_date") val startDate: DateTimeTz,
    @Serializable(with = DateWithTimeDeserializer::class)
    @SerialName("end_date") val endDate: DateTimeTz
) {
    companion object {
        /**
         * Period number zero is the default value for this constant.
         */
        const val DEFAULT_PERIOD_NUMBER = 0
    }
}
