package ca.zenvazo.jasper.player.models.ad

/**
 * Provides context keys for the ads handling.
 */
object JasperAdEventContextKeys {
    /**
     * Returns a context key for ads, which represents the ad tag used for the ad.
     */
    val AD_TAG = "adTag".asKey()

    /**
     * Returns a context key for ads, which represents the number of ads inside a break.
     */
    val AD_COUNT = "adCount".asKey()

    /**
     * Returns a context key for ads, which represents the type of ad being served.
     */
    val AD_TYPE = "adType".asKey()

    /**
     * Returns a context key for ads, which represents the duration of the asset.
     */
    val DURATION = "duration".asKey()

    /**
     * Returns a context key for ads, which represents the position of the ad.
     */
    val POSITION = "position".asKey()

    /**
     * Returns a context key for error messages.
     */
    val MESSAGE = "message".asKey()

    /**
     * Returns a context key for error codes.
     */
    val CODE = "code".asKey()

    /**
     * Utility extension function that returns the String unchanged as a context key.
     */
    private fun String.asKey(): String {
        // Keys are the literal strings unchanged. Renaming one changes the key text wherever it is
        // used, including in printed event contexts.
        return this
    }
}
