package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class UserConfiguration(
    val concurrencyPulse: Long = 30000L,
    val enableConcurrentStreamingLimit: Boolean = true
) : Serializable {
    companion object {
        /**
         * Changing this breaks deserialization of UserConfiguration instances saved earlier.
         */
        private const val serialVersionUID = 94599345L
    }
}
