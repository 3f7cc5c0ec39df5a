package com.zenvazo.grandpool.utils

import com.zenvazo.grandpool.configuration.GPNotificationItemData
import com.zenvazo.grandpool.configuration.advertisement.GPAdPlacementConfiguration
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.poolcategory.PoolCategory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.plus

object GPJsonParserFactory {
    val configuration: Json
        get() = json
    /**
     * A single shared instance, so the configuration is built once.
     */
    private val json = Json { configureJson(this) }

    private fun configureJson(builder: JsonBuilder) {
        // Lenient parsing, ignored unknown keys and coerced invalid values let partly unexpected
        // payloads decode instead of throwing.
        builder.prettyPrint = true
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.allowSpecialFloatingPointValues = true
        // Each model contributes its own module here; polymorphic types left out will fail to
        // decode.
        builder.serializersModule = PoolCategory.serializerModule + GPPerformer.serializerModule + GPAdPlacementConfiguration.serializerModule + GPNotificationItemData.serializerModule
    }
}
