package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * CAPI bean for MPD support
 *
 */

data class CapiMpdConfiguration(val drmServer: CapiDrmServerConfiguration) : Serializable {

    /**
     * Keep track of serialized objects
     *
     * @property serialVersionUID Unique identifier
     */
    companion object {
        /**
         * A stored instance only deserializes while this value matches the one it was written
         * with.
         */
        @SuppressWarnings("unused")
        private const val serialVersionUID: Long = -18
    }
}
