package ca.zenvazo.lib.vidi

import java.security.NoSuchAlgorithmException

/**
 * Supplies ad request data gathered from the active analytics components.
 */
interface AnalyticsCustomDataProvider {
    val adsCustomParams: Map<String, String>

    /**
     * Hashing may throw when the digest algorithm is unavailable.
     */
    @get:Throws(NoSuchAlgorithmException::class)
    val adsHashedPublisherProviderId: String?
}
