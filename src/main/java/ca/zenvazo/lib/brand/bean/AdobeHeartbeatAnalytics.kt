package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * rsid stays null unless the JSON provides it.
 */
data class AdobeHeartbeatAnalytics(
    val isEnabled: Boolean,
    val rsid: String? = null
) : Serializable {
    companion object {
        /**
         * Must stay fixed for stored instances to deserialize.
         */
        private const val serialVersionUID: Long = 777345630L
    }
}
