package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import java.io.InputStream
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class StateWithOffsets(
    @Serializable(with = CRDTStateSerializer::class) @SerialName("s") val state: CRDTState,
    @SerialName("cm") val offsets: List<String>? = null,
) {
    companion object {
        @JvmStatic
        fun fromInputStream(input: InputStream): StateWithOffsets {
            return Json.decodeFromStream(
                deserializer = StateWithOffsets.serializer(),
                stream = input,
            )
        }

        @JvmStatic
        fun fromString(input: String): StateWithOffsets {
            return Json.decodeFromString(
                deserializer = StateWithOffsets.serializer(),
                string = input,
            )
        }
    }

    /**
     * Default Json settings leave out default values, so null offsets are not written.
     */
    fun serialize(): String {
        return Json.encodeToString(
            serializer = StateWithOffsets.serializer(),
            value = this,
        )
    }
}
