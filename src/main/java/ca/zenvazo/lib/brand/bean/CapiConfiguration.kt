package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * CAPI configuration bean which contains destination code and DRM configurations
 *
 */

data class CapiConfiguration(
        val destinationCode: String,
        val enableJwt: Boolean,
        val enablePlaybackEndpoint: Boolean,
        val extensions: CapiExtension?) : Serializable {

    /**
     * Keep track of serialized objects
     *
     * @property serialVersionUID Unique identifier
     */
    companion object {
        /**
         * Java serialization checks this value on read, so a stored CapiConfiguration only loads
         * while it stays unchanged; keep it fixed.
         */
        @SuppressWarnings("unused")
        private const val serialVersionUID: Long = -38
    }
}
