package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import kotlinx.serialization.Serializable

/**
 * Enum defining the device identifier values used for video ads.
 *
 * @param type The key associated with the device identifier value.
 */
@Serializable
enum class JasperBrandAdvertisingVideoAdDeviceIdentifierType(
    val type: String? = null
) : JasperPickerValue {

    /**
     * UNKNOWN has a null type, so from(null) matches it directly; it is also the fallback for any
     * unmatched type.
     */
    UNKNOWN,
    ANDROID("adid"),
    AMAZON("afai"),
    IPHONE("idfa"),
    LG("lgudid"),
    XBOX("msai"),
    ROKU("rida"),
    SAMSUNG("tifa"),
    APPLETV("tvos"),
    VIDAAOS("vaid"),
    VIZIO("vida");

    override fun displayName() = name.lowercase()

    override fun key() = type ?: ""

    /**
     * toString returns the key instead of the constant name, so string templates produce the type
     * value.
     */
    override fun toString() = key()

    companion object {

        /**
         * Static constructor that creates an enum instance based
         * on the input type, falling back to UNKNOWN.
         *
         * @param type The type.
         */
        fun from(type: String?) =
            entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
