package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
class SdkConfiguration_ClassificationModelsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SdkConfiguration.ClassificationModels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "debounceMs")

    /**
     * Cached after the first reflective lookup; a race between threads only repeats that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.ClassificationModels>? = null

    override fun fromJson(reader: JsonReader): SdkConfiguration.ClassificationModels {
        // Placeholders only, since absent properties are filled in by the class defaults selected
        // through mask0.
        var isEnabled: Boolean? = false
        var debounceMs: Long? = 0L
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails here rather than falling back to the
                // default.
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    debounceMs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("debounceMs", "debounce_ms", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits 0 and 1 were cleared, so every property came from the JSON and the
        // plain constructor can be used.
        if (mask0 == -4) {
            return SdkConfiguration.ClassificationModels(isEnabled!!, debounceMs!!)
        }
        // Missing properties fall back to the class defaults via the synthetic constructor
        val localConstructor: Constructor<SdkConfiguration.ClassificationModels> =
            this.constructorRef
                ?: SdkConfiguration.ClassificationModels::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The set bits in mask0 tell the synthetic constructor which arguments to replace with
        // their defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(isEnabled, debounceMs, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.ClassificationModels?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)

        writer.name("debounce_ms")
        longAdapter.toJson(writer, value_.debounceMs)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SdkConfiguration.ClassificationModels)"
    }
}
