package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * CAPI extension configuration bean
 *
 */

data class CapiExtension(val mpd: CapiMpdConfiguration) : Serializable {

    /**
     * Keep track of serialized objects
     *
     * @property serialVersionUID Unique identifier
     */
    companion object {
        /**
         * Java serialization compares this value when reading, so changing it invalidates
         * previously stored instances.
         */
        @SuppressWarnings("unused")
        private const val serialVersionUID: Long = -82
    }
}
