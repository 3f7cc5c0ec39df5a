package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Both fields are nullable, so callers must handle a missing brand name or channel.
 */
data class GeneralConfiguration(
    val brandName: String?,
    val channel: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 3463458L
    }
}
