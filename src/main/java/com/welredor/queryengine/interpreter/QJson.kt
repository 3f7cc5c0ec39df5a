package com.welredor.queryengine.interpreter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values are only read from JSON through QJsonSerializer; encoding one back always throws.
 */
@Serializable(with = QJsonSerializer::class)
sealed interface QJson {
    sealed interface QJsonPrimitive : QJson {
        @JvmInline
        value class QString(val value: String) : QJsonPrimitive

        @JvmInline
        value class QDouble(val value: Double) : QJsonPrimitive

        @JvmInline
        value class QBoolean(val value: Boolean) : QJsonPrimitive

        @JvmInline
        value class QLong(val value: Long) : QJsonPrimitive

        object QNull : QJsonPrimitive
    }

    @JvmInline
    value class QArray(val value: List<QJson>) : QJson

    /**
     * Keys are the single letters "c" for command and "i" for its argument list, e.g.
     * {"c":"add","i":[1,2]}.
     */
    @Serializable
    data class FunctionCall(
        @SerialName("c")
        val command: String,
        @SerialName("i")
        val params: List<QJson>,
    ) : QJson

    /**
     * Read from an object with key "r"; that key wins even if "c" and "i" are present too.
     */
    data class FunctionRef(val command: String) : QJson
}
