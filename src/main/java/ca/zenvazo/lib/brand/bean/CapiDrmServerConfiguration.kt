package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * CAPI DRM configuration bean contains different types of supported DRM
 *
 */

data class CapiDrmServerConfiguration(
        @SerializedName("url") val licenseUrl: String,
        @SerializedName("serverCertificateUrl") val certificateUrl: String) : Serializable {

    /**
     * Keep track of serialized objects
     *
     * @property serialVersionUID Unique identifier
     */
    companion object {
        /**
         * Deserialization rejects data written under a different value, so leave it as is unless
         * old serialized license and certificate URLs should become unreadable.
         */
        @SuppressWarnings("unused")
        private const val serialVersionUID: Long = -103
    }
}
