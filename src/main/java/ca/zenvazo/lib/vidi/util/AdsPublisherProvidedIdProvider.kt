package ca.zenvazo.lib.vidi.util

/**
 * A functional interface for providing a publisher-provided ID for ads.
 */
fun interface AdsPublisherProvidedIdProvider {
    /**
     * Returns the ID to send with ad requests, or null when there is none.
     */
    fun getPublisherProvidedId(): String?
}
