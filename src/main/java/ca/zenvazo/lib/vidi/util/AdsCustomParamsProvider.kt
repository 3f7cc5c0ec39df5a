package ca.zenvazo.lib.vidi.util

/**
 * A functional interface for providing custom ad parameters.
 */
fun interface AdsCustomParamsProvider {
    /**
     * Build the custom parameters.
     */
    fun buildCustomParams(): Map<String, String>
}
