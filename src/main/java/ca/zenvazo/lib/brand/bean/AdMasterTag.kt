package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * iu may be null when the JSON omits it.
 */
data class AdMasterTag(val iu: String?) : Serializable {
    companion object {
        /**
         * Changing this breaks deserialization of stored instances.
         */
        private const val serialVersionUID: Long = 3548457L
    }
}
