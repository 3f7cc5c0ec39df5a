package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * Serializing this requires AdMasterTag to be Serializable as well, or writing fails at runtime.
 */
data class MobileAds(val masterTag: AdMasterTag) : Serializable {

    companion object {
        private const val serialVersionUID = 734592348345L
    }
}
