package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

object Serialize {
    @JvmStatic
    fun userStateFromInputStream(input: InputStream): Map<String, Map<String, CRDTState>> {
        // Decoding uses the default Json settings, so unknown keys or malformed input make it
        // throw.
        return Json.decodeFromStream(
            deserializer = MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer)),
            stream = input,
        )
    }

    @JvmStatic
    fun userStateToOutputStream(
        state: Map<String, Map<String, CRDTState>>,
        output: OutputStream,
    ) {
        // The same serializer shape is used for reading, so output written here reads back.
        Json.encodeToStream(
            serializer = MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer)),
            value = state,
            stream = output,
        )
    }
}
